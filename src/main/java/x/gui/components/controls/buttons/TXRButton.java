/*
 * Lays a button out as an area the size of its pack's image and paints that image at its corner. A
 * mouse click runs the subclass's actionPerformed, but only when the button is enabled and
 * hasPermission allows it, and then marks the event used.
 */
package x.gui.components.controls.buttons;

import java.awt.Graphics2D;

import x.gui.components.controls.TXButtonPack;
import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.events.mouse.TXMouseEvent.TXEMouseEventType;
import x.gui.components.core.guiarea.TXRArea;

public abstract class TXRButton extends TXRArea {

  private final TXButtonPack _pack;

  public TXRButton(int left_, int top_, TXButtonPack pack_, TXEButtonType type_) {
    super(left_, top_, pack_.getWidth(), pack_.getHeight());
    _pack = pack_;
  }

  /**
   * Returns true by default; a subclass can return false to make clicks do nothing while the
   * button still draws.
   */
  public boolean hasPermission() {
    return true;
  }

  protected abstract void actionPerformed();

  @Override
  protected void onMouseEvent(TXMouseEvent event_) {
    if (event_.getType() == TXEMouseEventType.MOUSE_CLICK && isEnabled() && hasPermission()) {
      actionPerformed();
      // Marking the event used lets the parent's TXRArea.onMouseEvent copy the flag back onto the
      // event it was given.
      event_.setUsed();
    }
  }

  @Override
  protected void paint(Graphics2D g2d_) {
    g2d_.drawImage(_pack.getImage(), 0, 0, null);
  }

}
