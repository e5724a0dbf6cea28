package x.gui.components.controls.selectbox;

/**
 * An item of a TXRSelectBox_Menu; the library's caller implements it.
 */
public interface TXRSelectBox_MenuItemInterface {

  String getDisplayText();

}
