/*
 * Maps this app's layout resource ids to their binding classes, and maps root-view tag strings
 * back to layout ids. getDataBinder switches on the layout id and checks that the view's tag
 * equals that layout's "layout/<name>_0" string. If it matches, it builds the matching binding
 * with the given component. getLayoutId does the reverse lookup from tag to id. An unknown id
 * gives null and an unknown or null tag gives 0, so callers can tell "no match" from a result.
 * convertBrIdToString indexes a fixed table of four binding-variable names.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no state: the constructor does nothing, and each method reads only its arguments and the
 * static key table, so one instance serves any number of lookups.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Expects the root view of an already inflated layout. Only the "_0" tag of each layout is
   * recognised, so a view whose tag names another layout is rejected before any binding object is
   * created.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case runs the same two checks before construction. A null tag throws RuntimeException,
    // and any tag other than the exact string for that layout throws IllegalArgumentException
    // quoting the received tag. For example, asking for item_game_role with a root tagged
    // "layout/item_game_control_0" fails here rather than building the wrong binding over that
    // view.
    switch(layoutId) {
      case com.pelnemex.wolfmankiller.R.layout.activity_choice_role: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        // Calling equals on the literal means a tag of any type, including a non-String, fails the
        // match and reaches the exception message through string concatenation instead of throwing
        // earlier.
        if (!"layout/activity_choice_role_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_choice_role is invalid. Received: " + tag);
        }
        // The binding component is passed through unchanged; the same view object becomes the
        // binding's root.
        return new com.pelnemex.wolfmankiller.databinding.ActivityChoiceRoleBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.ActivityHomeBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.activity_progress: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_progress_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.ActivityProgressBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.activity_start_game: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_start_game_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_start_game is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.ActivityStartGameBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.dialog_normal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/dialog_normal_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.DialogNormalBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.item_game_control: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/item_game_control_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_game_control is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.ItemGameControlBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.item_game_role: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/item_game_role_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_game_role is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.ItemGameRoleBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_choice_model: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_choice_model_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_choice_model is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutChoiceModelBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_god_model: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_god_model_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_god_model is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutGodModelBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_night_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_night_back_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_night_back is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutNightBackBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_night_control: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_night_control_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_night_control is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutNightControlBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_out_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_out_result_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_out_result is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutOutResultBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_out_shoot: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_out_shoot_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_out_shoot is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutOutShootBinding(bindingComponent, view);
      }
      case com.pelnemex.wolfmankiller.R.layout.layout_start_white: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/layout_start_white_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_start_white is invalid. Received: " + tag);
        }
        return new com.pelnemex.wolfmankiller.databinding.LayoutStartWhiteBinding(bindingComponent, view);
      }
    }
    // Reached only for a layout id that matches no case above; the caller gets null rather than an
    // exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The multi-view overload matches no layout here and returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the switch, because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The case order differs from getDataBinder, but each tag maps to the same layout whose check
    // accepts that tag. So a view's tag run through getLayoutId and then getDataBinder passes the
    // tag check.
    switch(tag) {
      case "layout/dialog_normal_0": {
        return com.pelnemex.wolfmankiller.R.layout.dialog_normal;
      }
      case "layout/activity_start_game_0": {
        return com.pelnemex.wolfmankiller.R.layout.activity_start_game;
      }
      case "layout/layout_out_shoot_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_out_shoot;
      }
      case "layout/layout_start_white_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_start_white;
      }
      case "layout/activity_progress_0": {
        return com.pelnemex.wolfmankiller.R.layout.activity_progress;
      }
      case "layout/layout_god_model_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_god_model;
      }
      case "layout/layout_out_result_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_out_result;
      }
      case "layout/activity_choice_role_0": {
        return com.pelnemex.wolfmankiller.R.layout.activity_choice_role;
      }
      case "layout/activity_home_0": {
        return com.pelnemex.wolfmankiller.R.layout.activity_home;
      }
      case "layout/layout_night_back_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_night_back;
      }
      case "layout/item_game_role_0": {
        return com.pelnemex.wolfmankiller.R.layout.item_game_role;
      }
      case "layout/item_game_control_0": {
        return com.pelnemex.wolfmankiller.R.layout.item_game_control;
      }
      case "layout/layout_choice_model_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_choice_model;
      }
      case "layout/layout_night_control_0": {
        return com.pelnemex.wolfmankiller.R.layout.layout_night_control;
      }
    }
    // 0 means no match, the same value returned for a null tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds check keeps negative or too-large ids from indexing outside the table. For
    // example, 3 returns "role" while 4 or -1 returns null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * An array position is the variable id: 0 is "_all", then "model", "presenter" and "role" at 1
   * to 3.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all",
      "model",
      "presenter",
      "role"};
  }
}
