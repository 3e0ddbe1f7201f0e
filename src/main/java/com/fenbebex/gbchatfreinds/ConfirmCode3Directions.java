/*
 * Describes the navigation action from the confirmation screen to the user_Exp42 destination, with
 * its required string argument "val". The static factory builds the action and setVal can replace
 * the value. Navigation reads getActionId for the destination and getArguments for what to pass.
 */
package com.fenbebex.gbchatfreinds;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ConfirmCode3Directions {
  private ConfirmCode3Directions() {
  }

  @NonNull
  public static ActionConfirmCode3ToUserExp42 actionConfirmCode3ToUserExp42(@NonNull String val) {
    return new ActionConfirmCode3ToUserExp42(val);
  }

  public static class ActionConfirmCode3ToUserExp42 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null is rejected here and in setVal, so the map always holds a non-null "val".
     */
    private ActionConfirmCode3ToUserExp42(@NonNull String val) {
      if (val == null) {
        throw new IllegalArgumentException("Argument \"val\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("val", val);
    }

    @NonNull
    public ActionConfirmCode3ToUserExp42 setVal(@NonNull String val) {
      if (val == null) {
        throw new IllegalArgumentException("Argument \"val\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("val", val);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so edits to a returned bundle never reach this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("val")) {
        String val = (String) arguments.get("val");
        __result.putString("val", val);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_confirmCode3_to_user_Exp42;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVal() {
      return (String) arguments.get("val");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConfirmCode3ToUserExp42 that = (ActionConfirmCode3ToUserExp42) object;
      if (arguments.containsKey("val") != that.arguments.containsKey("val")) {
        return false;
      }
      // Two actions are equal only when both the value and the action id match.
      if (getVal() != null ? !getVal().equals(that.getVal()) : that.getVal() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVal() != null ? getVal().hashCode() : 0);
      // The action id is folded in after the value: result = 31 * (31 + val hash) + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConfirmCode3ToUserExp42(actionId=" + getActionId() + "){"
          + "val=" + getVal()
          + "}";
    }
  }
}
