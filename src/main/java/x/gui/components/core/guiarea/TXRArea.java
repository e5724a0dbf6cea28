/*
 * Builds a tree of rectangles. draw paints each area and then its children through a clipped,
 * translated copy of the graphics. Mouse events enter at the root through dispatchMouseEvent.
 * onMouseEvent then finds the topmost visible child under the point, tracks which child is
 * hovered, and passes a copy in that child's coordinates down the tree. The focus holder is stored
 * on the root only. requestFocus and focusClear tell the previous holder with a GUI event, and
 * sendEvent delivers events to the areas registered through addEventListener.
 */
package x.gui.components.core.guiarea;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import x.gui.components.core.TXRGlobalPosition2;
import x.gui.components.core.events.TXREvent;
import x.gui.components.core.events.gui.TXGuiEvent;
import x.gui.components.core.events.gui.TXGuiEvent.TXEGuiEventType;
import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.events.mouse.TXMouseEvent.TXEMouseEventType;

/**
 * A rectangle in its parent's coordinates with ordered children, later ones on top.
 */
public class TXRArea {

  /**
   * Left and top are relative to the parent; width and height bound both hit tests and the drawing
   * clip.
   */
  private int _left, _top, _width, _height;
  private TXRArea _parent;
  /**
   * List order is paint order, and hit testing runs the other way, so the last child is both drawn
   * and picked first.
   */
  private final List<TXRArea> _children = new ArrayList<>();
  /**
   * A plain list, so an area added twice receives each event twice.
   */
  private final List<TXRArea> _listeners = new ArrayList<>();
  private boolean _visible = true;
  private Color _borderColor = Color.black;
  // Margins left, top, right, bottom inside the parent, or null.
  private int[] _constraint;
  // Set on the root only.
  private TXRArea _focus;
  // The child that took the last mouse move.
  private TXRArea _hovered;

  /**
   * A new area has no parent, is visible and has no constraint.
   */
  public TXRArea(int left_, int top_, int width_, int height_) {
    _left = left_;
    _top = top_;
    _width = width_;
    _height = height_;
  }

  public int getWidth() {
    return _width;
  }

  public int getHeight() {
    return _height;
  }

  /**
   * With a constraint and a parent, the position is clamped between the margins. For example, with
   * a parent 300 wide, margins 5, 5, 5, 5 and a width of 50, a left of 280 becomes min(280, 300 -
   * 5 - 50) = 245. The max is applied last, so if the parent is too small the left or top margin
   * wins.
   */
  public void setPosition(int left_, int top_) {
    if (_constraint != null && _parent != null) {
      left_ = Math.max(_constraint[0], Math.min(left_, _parent._width - _constraint[2] - _width));
      top_ = Math.max(_constraint[1], Math.min(top_, _parent._height - _constraint[3] - _height));
    }
    _left = left_;
    _top = top_;
  }

  /**
   * Neither re-applies the constraint nor moves the children.
   */
  public void setDimensions(int width_, int height_) {
    _width = width_;
    _height = height_;
  }

  /**
   * Replaces any earlier margins; they take effect on the next setPosition call, not at once.
   */
  public void addPositionConstraintListener(int left_, int top_, int right_, int bottom_) {
    _constraint = new int[] { left_, top_, right_, bottom_ };
  }

  public void addChild(TXRArea child_) {
    internalAddChild(child_);
  }

  /**
   * An area that has a parent moves here, keeping the focus.
   */
  protected final void internalAddChild(TXRArea child_) {
    // Detaching the child from its old parent keeps it in exactly one child list. Re-adding a
    // child to the same parent therefore moves it to the end, which moveToTop relies on.
    if (child_._parent != null) {
      child_._parent._children.remove(child_);
    }
    child_._parent = this;
    _children.add(child_);
  }

  /**
   * A holder of the focus at or inside the child loses it without being told.
   */
  public void removeChild(TXRArea child_) {
    // The focus is checked against the child before the removal, and the root is looked up from
    // this area, which is still attached.
    final TXRArea root = getRoot();
    if (root._focus != null && root._focus.isWithin(child_)) {
      root._focus = null;
    }
    // The parent link is cleared only if the child really was in this list.
    if (_children.remove(child_)) {
      child_._parent = null;
    }
  }

  public TXRArea getChild(int index_) {
    return _children.get(index_);
  }

  public int getChildCount() {
    return _children.size();
  }

  public TXRArea getParent() {
    return _parent;
  }

  public void setVisible(boolean visible_) {
    _visible = visible_;
  }

  /**
   * Puts this area above its siblings; with parents_ its parents up the tree too.
   */
  public void moveToTop(boolean parents_) {
    // Re-adding this area to its own parent moves it to the end of that parent's list. With
    // parents_ the same is done at each level up to the root.
    if (_parent != null) {
      _parent.internalAddChild(this);
      if (parents_) {
        _parent.moveToTop(true);
      }
    }
  }

  /**
   * An area is enabled where its parent is.
   */
  public boolean isEnabled() {
    // A root always counts as enabled; a subclass override, as the select box test uses, can
    // disable an area and so everything under it.
    return _parent == null || _parent.isEnabled();
  }

  public void setBorderColor(Color borderColor_) {
    _borderColor = borderColor_;
  }

  public Color getBorderColor() {
    return _borderColor;
  }

  /**
   * Draws this area, then its children, each clipped to its rectangle; g2d_ in parent coordinates.
   */
  public final void draw(Graphics2D g2d_) {
    // create(left, top, width, height) moves the origin to this area's corner and clips to its
    // size. Children then draw with their own offsets, and nothing spills outside an ancestor.
    if (_visible) {
      final Graphics2D g2d = (Graphics2D) g2d_.create(_left, _top, _width, _height);
      paint(g2d);
      for (TXRArea child : _children) {
        child.draw(g2d);
      }
      // Only the copy is disposed, so the caller's graphics keep their state for the siblings that
      // follow.
      g2d.dispose();
    }
  }

  protected void paint(Graphics2D g2d_) {
  }

  protected final void paintBackground(Graphics2D g2d_, Color color_) {
    g2d_.setColor(color_);
    g2d_.fillRect(0, 0, _width, _height);
  }

  protected final void paintBorder(Graphics2D g2d_, Color color_) {
    g2d_.setColor(color_);
    // drawRect covers width + 1 pixels, so subtracting one keeps the frame inside the clip; a
    // width of 100 gives columns 0 to 99.
    g2d_.drawRect(0, 0, _width - 1, _height - 1);
  }

  /**
   * The mouse enters the tree at its root. A click outside the focus holder takes the focus first.
   */
  public final void dispatchMouseEvent(TXMouseEvent event_) {
    // The focus holder's offset is measured from this area, so the test is correct only when this
    // is the root. For example, a holder at global (20, 50) that is 100 wide loses the focus on a
    // click at (150, 60), before the click is handled.
    if (event_.getType() == TXEMouseEventType.MOUSE_CLICK && _focus != null) {
      final TXRGlobalPosition2 position = _focus.getGlobalPosition2(this);
      if (!_focus.isInside(event_.getLeft() - position.getLeft(), event_.getTop() - position.getTop())) {
        _focus.focusClear();
      }
    }
    onMouseEvent(event_);
  }

  protected void onMouseEvent(TXMouseEvent event_) {
    TXRArea target = null;
    // Scans from the topmost child and stops at the first hit. For MOUSE_EXIT no child is tested,
    // so the target stays null.
    for (int i = _children.size() - 1; i >= 0 && target == null && event_.getType() != TXEMouseEventType.MOUSE_EXIT; i--) {
      final TXRArea child = _children.get(i);
      // The point is shifted into the child's coordinates before the child's half-open bounds are
      // tested.
      if (child._visible && child.isInside(event_.getLeft() - child._left, event_.getTop() - child._top)) {
        target = child;
      }
    }
    // Moves and exits update the hover, but clicks never do. A previously hovered child gets
    // MOUSE_EXIT, which also clears the hover inside that child, since an exit finds no target
    // there.
    if (event_.getType() != TXEMouseEventType.MOUSE_CLICK && _hovered != target) {
      if (_hovered != null) {
        _hovered.onMouseEvent(new TXMouseEvent(TXEMouseEventType.MOUSE_EXIT, 0, 0));
      }
      _hovered = target;
    }
    if (target != null) {
      // A fresh event in the target's coordinates goes down the tree, and its used flag is copied
      // back up so each caller sees that a descendant consumed it.
      final TXMouseEvent event = new TXMouseEvent(event_.getType(), event_.getLeft() - target._left, event_.getTop() - target._top);
      target.onMouseEvent(event);
      if (event.isUsed()) {
        event_.setUsed();
      }
    }
  }

  /**
   * Hook for focus and other GUI events addressed to this area; does nothing by default.
   */
  protected void onGuiEvent(TXGuiEvent event_) {
  }

  /**
   * Receives events that another area sent through sendEvent; area_ is the sender.
   */
  public void onEvent(TXRArea area_, TXREvent event_) {
  }

  public void addEventListener(TXRArea listener_) {
    _listeners.add(listener_);
  }

  public void removeEventListener(TXRArea listener_) {
    _listeners.remove(listener_);
  }

  protected final void sendEvent(TXREvent event_) {
    for (TXRArea listener : _listeners) {
      listener.onEvent(this, event_);
    }
  }

  /**
   * The new holder is stored before the old holder is told, so the old holder's handler already
   * sees the new focus. Asking again while holding the focus yields GUI_FOCUS_NOT_LOST, and the
   * new holder itself is never notified.
   */
  public void requestFocus() {
    final TXRArea root = getRoot(), holder = root._focus;
    root._focus = this;
    if (holder != null) {
      holder.onGuiEvent(new TXGuiEvent(holder == this ? TXEGuiEventType.GUI_FOCUS_NOT_LOST : TXEGuiEventType.GUI_FOCUS_LOST));
    }
  }

  /**
   * Acts only if the holder is this area or one of its descendants, and the focus is cleared
   * before the holder hears GUI_FOCUS_LOST.
   */
  public void focusClear() {
    final TXRArea root = getRoot(), holder = root._focus;
    if (holder != null && holder.isWithin(this)) {
      root._focus = null;
      holder.onGuiEvent(new TXGuiEvent(TXEGuiEventType.GUI_FOCUS_LOST));
    }
  }

  /**
   * Sums the offsets from this area up to, but not including, base_. If base_ is not an ancestor,
   * the sum runs to the root. In the menu test, an area at left 15 inside the base gives 15
   * measured from that base.
   */
  public TXRGlobalPosition2 getGlobalPosition2(TXRArea base_) {
    int left = 0, top = 0;
    for (TXRArea area = this; area != null && area != base_; area = area._parent) {
      left += area._left;
      top += area._top;
    }
    return new TXRGlobalPosition2(left, top);
  }

  /**
   * Uses half-open ranges, so the right and bottom edge pixels belong to the next area.
   */
  private boolean isInside(int left_, int top_) {
    return left_ >= 0 && top_ >= 0 && left_ < _width && top_ < _height;
  }

  /**
   * Counts this area itself as within area_, not only its descendants.
   */
  private boolean isWithin(TXRArea area_) {
    for (TXRArea area = this; area != null; area = area._parent) {
      if (area == area_) {
        return true;
      }
    }
    return false;
  }

  private TXRArea getRoot() {
    TXRArea root = this;
    while (root._parent != null) {
      root = root._parent;
    }
    return root;
  }

}
