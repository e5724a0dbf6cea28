package x.gui.components.core.events.mouse;

import x.gui.components.core.events.TXREvent;

/**
 * At a point in the coordinates of the area that takes it; MOUSE_EXIT: the pointer has left it.
 */
public class TXMouseEvent extends TXREvent {

  public enum TXEMouseEventType {

    MOUSE_CLICK, MOUSE_MOVE, MOUSE_EXIT;

  }

  private final TXEMouseEventType _type;
  private final int _left, _top;
  private boolean _used;

  public TXMouseEvent(TXEMouseEventType type_, int left_, int top_) {
    super(TXEDevice.MOUSE);
    _type = type_;
    _left = left_;
    _top = top_;
  }

  public TXEMouseEventType getType() {
    return _type;
  }

  public int getLeft() {
    return _left;
  }

  public int getTop() {
    return _top;
  }

  public boolean isUsed() {
    return _used;
  }

  public void setUsed() {
    _used = true;
  }

}
