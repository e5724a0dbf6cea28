/*
 * Thin wrapper around a TXRMenuArea that prints a line to standard output on open and close, and
 * otherwise forwards item management and opening to that area.
 */
package x.gui.components.scroll.menu;

import java.awt.Color;

import x.gui.components.core.guiarea.TXRArea;

public class TXRMenu {

  private final TXRMenuArea _menu;

  public TXRMenu(int left_, int top_, int width_, int height_, boolean fitSize_, Color backgroundColor_, Color borderColor_) {

    _menu = new TXRMenuArea(left_, top_, width_, height_, fitSize_, backgroundColor_, borderColor_) {
      @Override
      protected void doOnOpen() {
        System.out.println("Menu open");
      }

      @Override
      protected void onMenuClosed() {
        System.out.println("Menu closed");
      }
    };

    // Sets the virtual width to width_ - 2, which replaces the width_ + 2 set by the area's
    // constructor, and keeps the virtual height.
    _menu.setVirtualDimensions(width_ - 2, _menu.getVirtualHeight());

  }

  public void open(TXRArea base_, TXRArea opener_, int left_, int top_, boolean ensureVPos_) {
    // A null base leaves the menu closed and does nothing else.
    if (base_ != null) {
      _menu.open2(base_, opener_, left_, top_, ensureVPos_);
      // After opening, the menu is brought to the front with parents_ set to true.
      _menu.moveToTop(true);
    }
  }

  public <Item> boolean isValidItem(Item item_) {
    return _menu.isValidItem(item_);
  }

  public <Item> TXRMenuItem<Item> getOptionByIndex(int index_) {
    return _menu.getOptionByIndex(index_);
  }

  public void addItem(TXRMenuItem menuItem_) {
    _menu.addListItem(menuItem_);
  }

  public <Item> void removeByItem(Item item_) {
    _menu.removeListItemByInsideObject(item_);
  }

  public <Item> void triggerByItem(Item item) {
    _menu.triggerByItem(item);
  }

  public void clear() {
    _menu.clear();
  }

  public void moveToTop(boolean parents_) {
    _menu.moveToTop(parents_);
  }

  /**
   * Counts the area's children, which are the list items.
   */
  public int size() {
    return _menu.getChildCount();
  }

}
