/*
 * Holds an immutable pair of offsets; TXRArea.getGlobalPosition2 returns one measured from a
 * chosen base area.
 */
package x.gui.components.core;

public class TXRGlobalPosition2 {

  private final int _left, _top;

  public TXRGlobalPosition2(int left_, int top_) {
    _left = left_;
    _top = top_;
  }

  public int getLeft() {
    return _left;
  }

  public int getTop() {
    return _top;
  }

}
