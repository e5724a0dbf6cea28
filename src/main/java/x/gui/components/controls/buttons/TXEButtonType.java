package x.gui.components.controls.buttons;

public enum TXEButtonType {

  /** Runs the button's action on a click. */
  ACTION;

}
