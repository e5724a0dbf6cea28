/*
 * Abstract drop-down control that shows the chosen item's text and opens a TXRMenu below itself
 * when clicked. addItem wraps each item in a menu item whose action calls onSelectionChanged,
 * which stores the item, updates the shown text and then calls onValueChanged. setValue goes
 * through the menu's triggerByItem, so a selection made in code reaches the same callback path as
 * a click. The menu is not a child of this box but is opened inside the area returned by
 * getParentBase.
 */
package x.gui.components.controls.selectbox;

import java.awt.Color;
import java.awt.Graphics2D;

import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.guiarea.TXRArea;
import x.gui.components.scroll.menu.TXRMenu;
import x.gui.components.scroll.menu.TXRMenuItem;
import x.gui.components.string.TXRFontPack;
import x.gui.components.string.TXRString;

public abstract class SelectBox_OldGUI<Item> extends TXRArea {

  @Override
  public String toString() {
    return "SelectBox";
  }

  private final TXRFontPack _font;
  private Color _backgroundColor = Color.darkGray;

  private Color _borderColor = Color.black;
  private final TXRMenu _menu;
  private TXRString _showingString;
  private Item _selectedItem;

  private Color _itemBorderColor, _itemMouseInsideColor;

  public SelectBox_OldGUI(int left_, int top_, int width_, int height_, TXRFontPack font_, Color backgroundColor_, Color borderColor_) {
    super(left_, top_, width_, height_);

    _font = font_;
    _backgroundColor = backgroundColor_;
    _borderColor = borderColor_;

    _itemMouseInsideColor = backgroundColor_;
    _itemBorderColor = borderColor_;

    _menu = new TXRMenu(0, 0, width_, height_, true, _backgroundColor, _borderColor);

    // The text is inset one pixel from the left and made two pixels narrower, so it stays inside
    // the box's edges.
    _showingString = new TXRString(1, 0, getWidth() - 2, getHeight(), "", _font);
    addChild(_showingString);
  }

  public boolean isValidItem(Item item_) {
    return _menu.isValidItem(item_);
  }

  public Item getItemByIndex(int index_) {
    TXRMenuItem<Item> option = _menu.getOptionByIndex(index_);
    return option == null ? null : option.getItem();
  }

  public void addItem(Item item_, String text_) {
    addItem(item_, text_, false);
  }

  public void addItem(Item item_, String text_, boolean isSelected_) {
    final TXRMenuItem mItem;
    // Each menu item is as tall as the box. It reads _itemMouseInsideColor at this moment, so
    // setItemMouseInsideColor only affects items added afterwards.
    _menu.addItem(mItem = new TXRMenuItem(getHeight(), text_, _itemMouseInsideColor, _font, item_) {
      @Override
      protected void onAction() {
        SelectBox_OldGUI.this.onSelectionChanged(item_, this);
      }

    });

    // Selecting here fires onValueChanged while addItem is still running.
    if (isSelected_) {
      onSelectionChanged(item_, mItem);
    }
  }

  /**
   * Empties the menu and drops the selection and the shown text, without calling onValueChanged.
   */
  public void clear() {
    _menu.clear();
    _selectedItem = null;
    _showingString.setText("");
  }

  /**
   * The shown text is taken from the menu item rather than the item itself, so it always matches
   * the menu's label.
   */
  private void onSelectionChanged(Item item_, TXRMenuItem menuItem_) {
    _selectedItem = item_;
    _showingString.setText(menuItem_.getText());
    onValueChanged(_selectedItem);
  }

  /**
   * Looks the item up by identity in the menu and triggers its menu item. An item that was never
   * added is ignored, and the current selection stays as it is.
   */
  public void setValue(Item item_) {
    _menu.triggerByItem(item_);
  }

  public Item getValue() {
    return _selectedItem;
  }

  @Override
  protected void paint(Graphics2D g2d_) {
    paintBackground(g2d_, _backgroundColor);
    paintBorder(g2d_, _borderColor);

  }

  @Override
  protected void onMouseEvent(TXMouseEvent event_) {
    super.onMouseEvent(event_);

    switch (event_.getType()) {
      case MOUSE_CLICK:

        // Opens only if the base handling, including any child, has not already used the click.
        if (!event_.isUsed()) {
          open();
        }
        break;
    }
  }

  private void open() {
    // The menu's top-left is placed at the box's left edge, exactly getHeight() below its top,
    // with no adjustment to keep it inside the base.
    _menu.open(getParentBase(), this, 0, getHeight(), false);
  }

  /*
   * The menu is not added as a child of the SelectBox but to the area
   * returned here.
   */
  protected abstract TXRArea getParentBase();

  protected abstract void onValueChanged(Item item_);

  public void setItemBorderColor(Color itemBorderColor_) {
    _itemBorderColor = itemBorderColor_;
  }

  public void setItemMouseInsideColor(Color itemMouseInsideColor_) {
    _itemMouseInsideColor = itemMouseInsideColor_;
  }

}
