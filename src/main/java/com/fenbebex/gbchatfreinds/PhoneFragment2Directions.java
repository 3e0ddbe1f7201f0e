/*
 * Builds the navigation action from the phone screen to the confirmation-code screen, with an
 * optional msg_code string. A caller gets a fresh action from the static factory and may set the
 * code. A NavController then reads the action id and the argument bundle to move to the
 * destination.
 */
package com.fenbebex.gbchatfreinds;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PhoneFragment2Directions {
  private PhoneFragment2Directions() {
  }

  @NonNull
  public static ActionPhoneFragment2ToConfirmCode3 actionPhoneFragment2ToConfirmCode3() {
    return new ActionPhoneFragment2ToConfirmCode3();
  }

  public static class ActionPhoneFragment2ToConfirmCode3 implements NavDirections {
    /**
     * Holds the arguments by name until getArguments copies them into a Bundle; each action object
     * keeps its own map.
     */
    private final HashMap arguments = new HashMap();

    private ActionPhoneFragment2ToConfirmCode3() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPhoneFragment2ToConfirmCode3 setMsgCode(@NonNull String msgCode) {
      // @NonNull alone does not stop a Java caller from passing null, so the check is made at run
      // time.
      if (msgCode == null) {
        throw new IllegalArgumentException("Argument \"msg_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg_code", msgCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If setMsgCode was never called, the bundle has no msg_code key at all, so the destination
      // reads it as absent rather than as an empty string.
      if (arguments.containsKey("msg_code")) {
        String msgCode = (String) arguments.get("msg_code");
        __result.putString("msg_code", msgCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_phoneFragment2_to_confirmCode3;
    }
  }
}
