/*
 * Carries one GUI event type with the device fixed to GUI. TXRMenuItem.triggerAction sends
 * GUI_ACTION, and TXRArea.requestFocus and focusClear send the two focus types.
 */
package x.gui.components.core.events.gui;

import x.gui.components.core.events.TXREvent;

public class TXGuiEvent extends TXREvent {

  public enum TXEGuiEventType {

    GUI_ACTION, GUI_FOCUS_LOST, GUI_FOCUS_NOT_LOST;

  }

  private final TXEGuiEventType _type;

  public TXGuiEvent(TXEGuiEventType type_) {
    super(TXEDevice.GUI);
    _type = type_;
  }

  public TXEGuiEventType getType() {
    return _type;
  }

}
