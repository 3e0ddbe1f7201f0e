/*
 * Carries the confirmation screen's single navigation argument, the string msg_code, in a private
 * map keyed by argument name. fromBundle reads it from an arguments Bundle and toBundle writes it
 * back. Builder assembles instances by copying maps in both directions, so an instance never
 * shares its map with a builder.
 */
package com.fenbebex.gbchatfreinds;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmCode3Args implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ConfirmCode3Args() {
  }

  private ConfirmCode3Args(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmCode3Args fromBundle(@NonNull Bundle bundle) {
    ConfirmCode3Args __result = new ConfirmCode3Args();
    // Uses this class's loader so that any parcelled values in the bundle are read with the app's
    // classes.
    bundle.setClassLoader(ConfirmCode3Args.class.getClassLoader());
    // A missing key is allowed and leaves the map empty, so getMsgCode then returns null. A key
    // present with a null value is rejected.
    if (bundle.containsKey("msg_code")) {
      String msgCode;
      msgCode = bundle.getString("msg_code");
      if(msgCode == null) {
        throw new IllegalArgumentException("Argument \"msg_code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("msg_code", msgCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMsgCode() {
    return (String) arguments.get("msg_code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("msg_code")) {
      String msgCode = (String) arguments.get("msg_code");
      __result.putString("msg_code", msgCode);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmCode3Args that = (ConfirmCode3Args) object;
    if (arguments.containsKey("msg_code") != that.arguments.containsKey("msg_code")) {
      return false;
    }
    if (getMsgCode() != null ? !getMsgCode().equals(that.getMsgCode()) : that.getMsgCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no msg_code the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's hash.
    result = 31 * result + (getMsgCode() != null ? getMsgCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmCode3Args{"
        + "msgCode=" + getMsgCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(ConfirmCode3Args original) {
      // Copies the entries, so setMsgCode on this builder leaves the original args untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ConfirmCode3Args build() {
      // The constructor copies the map again, so later setMsgCode calls on this builder do not
      // change an args object already built.
      ConfirmCode3Args result = new ConfirmCode3Args(arguments);
      return result;
    }

    @NonNull
    public Builder setMsgCode(@NonNull String msgCode) {
      if (msgCode == null) {
        throw new IllegalArgumentException("Argument \"msg_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg_code", msgCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMsgCode() {
      return (String) arguments.get("msg_code");
    }
  }
}
