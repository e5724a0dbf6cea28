/*
 * Scroll list of TXRMenuItems that behaves as a pop-up. open2 attaches it to a base area at a
 * position derived from the opener, shows it and requests focus. It listens to every item it holds
 * and closes itself when one fires a GUI action or when focus is lost. Closing detaches it from
 * its parent, and _anchor records whether it is open. With fitSize set, each add or remove resizes
 * it to its content.
 */
package x.gui.components.scroll.menu;

import java.awt.Color;

import x.gui.components.core.TXRGlobalPosition2;
import x.gui.components.core.events.TXREvent;
import x.gui.components.core.events.gui.TXGuiEvent;
import x.gui.components.core.guiarea.TXRArea;
import x.gui.components.scroll.list.TXScrollList;

public abstract class TXRMenuArea extends TXScrollList<TXRMenuItem> {

  @Override
  public String toString() {
    return "TXRMenuArea";
  }

  private TXRArea _anchor;
  private int _leftClick;
  private int _topClick;
  private final boolean _fitSize;

  public TXRMenuArea(int left_, int top_, int width_, int height_, boolean fitSize_, Color backgroundColor_, Color borderColor_) {
    super(left_, top_, width_, height_, null, null, backgroundColor_, borderColor_);
    addPositionConstraintListener(0, 0, 0, 0);
    _fitSize = fitSize_;
    // The menu starts hidden, and open2 makes it visible.
    super.setVisible(false);
    setVirtualDimensions(width_ + 2, height_ + 2);
  }

  public void open2(TXRArea base_, TXRArea opener_, int left_, int top_, boolean ensureVPos_) {
    base_.addChild(this);

    // The opener's position relative to the base, so left_ and top_ are offsets from the opener.
    TXRGlobalPosition2 gp = opener_.getGlobalPosition2(base_);

    int tTop = top_ + gp.getTop();
    // Example: base height 400, tTop 350 and menu height 120. Then visible is 50 and offset is 70,
    // so tTop becomes 280 and the bottom lands at 400.
    if (ensureVPos_) {
      // shift the menu up so it stays inside the base area
      int visible = base_.getHeight() - tTop;
      int offset = getHeight() - visible;
      if (offset > 0) {
        tTop -= offset;
      }
    }

    setPosition(left_ + gp.getLeft(), tTop);
    setVisible(true);
    _anchor = opener_;
    doOnOpen();
    requestFocus();
  }

  @Override
  protected void onGuiEvent(TXGuiEvent event_) {
    super.onGuiEvent(event_);
    switch (event_.getType()) {

      // There is no break: after clearing the parent's focus, this case falls through and closes
      // the menu as well.
      case GUI_FOCUS_NOT_LOST: {
        final TXRArea parent = getParent();
        if (parent != null) {
          parent.focusClear();
        }
      }

      case GUI_FOCUS_LOST:
        close();
        break;
    }
  }

  /**
   * Extra pixels added to the virtual height when fitSize resizes the menu.
   */
  int _extraHeight = 3;

  Object _target;

  @Override
  public void addListItem(TXRMenuItem item_) {
    super.addListItem(item_);
    // Registering makes item GUI_ACTION events reach onEvent, which closes the menu.
    item_.addEventListener(this);
    if (_fitSize) {
      setDimensions(getWidth(), getVirtualHeight() + _extraHeight);
    }
  }

  public TXRMenuItem getMenuItem(int i) {
    return (TXRMenuItem) getChild(i);
  }

  @Override
  public void removeListItem(TXRMenuItem item_) {
    // The listener is removed before the item is detached.
    item_.removeEventListener(this);
    super.removeListItem(item_, true);
    if (_fitSize) {
      setDimensions(getWidth(), getVirtualHeight() + _extraHeight);
    }
  }

  @Override
  public void onEvent(TXRArea area_, TXREvent event_) {

    super.onEvent(area_, event_);

    switch (event_.getDevice()) {
      case GUI: {
        TXGuiEvent gui = (TXGuiEvent) event_;
        switch (gui.getType()) {
          case GUI_ACTION: {
            close();
            return;
          }
          default:
            return;
        }
      }

    }
  }

  /**
   * If the menu has no parent, nothing happens and onMenuClosed is not called.
   */
  public void close() {
    final TXRArea p = getParent();
    if (p != null) {
      p.removeChild(this);
      _anchor = null;
      onMenuClosed();
    }
  }

  public final <Target> Target getTarget() {
    return (Target) _target;
  }

  public final int getLeftClick() {
    return _leftClick;
  }

  public final int getTopClick() {
    return _topClick;
  }

  protected abstract void doOnOpen();

  public boolean isOpened() {
    return _anchor != null;
  }

  protected abstract void onMenuClosed();

  <Item> void triggerByItem(Item item_) {
    final TXRMenuItem<Item> menuItem = getOptionByItem(item_);
    if (menuItem != null) {
      menuItem.triggerAction();
    }
  }

  public final <Item> boolean isValidItem(Item item_) {
    return getOptionByItem(item_) != null;
  }

  public final <Item> TXRMenuItem<Item> getOptionByIndex(int index_) {
    // Any index at or past the item count yields null.
    return getChildCount() > index_ ? (TXRMenuItem<Item>) getChild(index_) : null;
  }

  public final <Item> TXRMenuItem<Item> getOptionByItem(Item item_) {
    for (int i = 0; i < getChildCount(); i++) {
      // Items are compared by identity, not equals, and the first match wins.
      if (getChild(i) instanceof TXRMenuItem menuItem && item_ == menuItem.getItem()) {
        return menuItem;
      }
    }
    return null;
  }

}
