/*
 * Abstract select box drawn as a background image with a button to its right. Clicking the image
 * area or the button opens a TXRMenu of items, and each open is gated by hasPermission. Choosing
 * an item calls setSelected, which shows the item's display text and calls doOnValueChanged. While
 * nothing is selected, the next item added is selected automatically. Direction decides whether
 * the menu drops below the box in getOpenTarget or is placed over the box in its parent.
 */
package x.gui.components.controls.selectbox;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import x.gui.components.controls.TXButtonPack;
import x.gui.components.controls.buttons.TXEButtonType;
import x.gui.components.controls.buttons.TXRButton;
import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.guiarea.TXRArea;
import x.gui.components.scroll.menu.TXRMenu;
import x.gui.components.scroll.menu.TXRMenuItem;
import x.gui.components.string.TXRFontPack;
import x.gui.components.string.TXRStringSL;

public abstract class TXRSelectBox_Menu<Item extends TXRSelectBox_MenuItemInterface> extends TXRArea {

  public enum Direction {

    UP, DOWN;

  }

  private final TXRMenu _menu;
  private final BufferedImage _backgroundImg;
  private final TXRStringSL _str;
  private final TXRButton _btn;
  private boolean _showBorder;
  private final Color _mouseInsideColor;
  private final TXRFontPack _fontPack;
  private Item _selected;

  private final Direction _direction;

  public TXRSelectBox_Menu(Direction direction_, int left_, int top_, BufferedImage backgroundImg_, TXButtonPack button_, Color menuBackground_, Color mouseInsideColor, Color borderColor_, TXRFontPack fontPack_) {
    // Uses a default text offset of 10 pixels from the left.
    this(direction_, left_, top_, backgroundImg_, button_, menuBackground_, mouseInsideColor, borderColor_, fontPack_, 10);
  }

  public TXRSelectBox_Menu(Direction direction_, int left_, int top_, BufferedImage backgroundImg_, TXButtonPack button_, Color menuBackground_, Color mouseInsideColor, Color borderColor_, TXRFontPack fontPack_, int stringPosition_) {
    // The width is the image width plus the button width, and the height is the image height. For
    // example, a 100x20 image and a 20-pixel-wide button give a 120x20 area.
    super(left_, top_, backgroundImg_.getWidth() + button_.getWidth(), backgroundImg_.getHeight());
    _direction = direction_;
    _mouseInsideColor = mouseInsideColor;

    _backgroundImg = backgroundImg_;
    _fontPack = fontPack_;

    // The text covers only the image area, starting stringPosition_ pixels from its left.
    internalAddChild(_str = new TXRStringSL(stringPosition_, 0, backgroundImg_.getWidth(), backgroundImg_.getHeight(), "", fontPack_));

    // The button sits directly after the image. It shares the permission check and opens the menu
    // on its own action, independently of onMouseEvent.
    internalAddChild(_btn = new TXRButton(_backgroundImg.getWidth(), 0, button_, TXEButtonType.ACTION) {
      @Override
      public boolean hasPermission() {
        return TXRSelectBox_Menu.this.hasPermission();
      }

      @Override
      protected void actionPerformed() {
        open();
      }
    });

    setBorderColor(Color.red);
    // A height of -1 is used together with fitSize true, so the menu takes its real height from
    // its items as they are added.
    _menu = new TXRMenu(0, 0, getWidth(), -1, true, menuBackground_, borderColor_);

  }

  public boolean hasPermission() {
    return true;
  }

  @Override
  protected void onMouseEvent(TXMouseEvent event_) {
    super.onMouseEvent(event_);

    switch (event_.getType()) {

      case MOUSE_CLICK:

        // isOnBG excludes clicks on the button strip, which are handled by the button's own
        // action.
        if (!event_.isUsed() && isEnabled() && isOnBG(event_.getLeft(), event_.getTop()) && hasPermission()) {
          open();
        }
        break;
    }
  }

  /**
   * Coordinates are relative to this area. With a 100-pixel-wide image, left 99 is inside and left
   * 100 is already on the button.
   */
  protected final boolean isOnBG(int left_, int top_) {
    return left_ >= 0 && left_ < _backgroundImg.getWidth() && top_ >= 0 && top_ < _backgroundImg.getHeight();
  }

  public final void addMenuItem(Item item_) {
    final TXRMenuItem menuItem;
    // Each menu item is as tall as the button and is labelled with the item's display text.
    _menu.addItem(menuItem = new TXRMenuItem<Item>(_btn.getHeight(), item_.getDisplayText(), _mouseInsideColor, _fontPack, item_) {
      @Override
      protected void onAction() {
        TXRSelectBox_Menu.this.setSelected(item_);
      }
    });

    // Triggering the new item selects it, which also fires doOnValueChanged, but only when nothing
    // is selected yet.
    if (_selected == null) {
      menuItem.triggerAction();
    }

  }

  /**
   * The selection is cleared before the items, and because the item is null no doOnValueChanged is
   * sent.
   */
  public final void clear() {
    setSelected(null);
    _menu.clear();
  }

  /**
   * A null value empties the text without notifying. A non-null value always notifies, even if it
   * is the same item as before.
   */
  public final void setSelected(Item selected_) {
    _selected = selected_;
    if (selected_ != null) {
      _str.setText(selected_.getDisplayText());
      doOnValueChanged(selected_);
    } else {
      _str.setText("");
    }
  }

  protected abstract void doOnValueChanged(Item item_);

  private void open() {
    if (_direction != Direction.UP) {
      // The menu starts one pixel above the bottom edge, so it overlaps the box's last row.
      // ensureVPos lets a subclass keep the menu inside the target.
      _menu.open(getOpenTarget(), this, 0, getHeight() - 1, ensureVPos());
    } else {
      openUp();
    }
  }

  /**
   * Defaults to false, meaning the menu is not shifted up to fit. Subclasses can override this.
   */
  protected boolean ensureVPos() {
    return false;
  }

  private void openUp() {
    // Opens in the direct parent with offset 0,0, so the menu's top-left lands on the box's own
    // top-left.
    _menu.open(getParent(), this, 0, 0, false);
  }

  @Override
  protected final void paint(Graphics2D g2d_) {
    g2d_.drawImage(_backgroundImg, 0, 0, null);
    if (showBorder()) {
      paintBorder(g2d_, getBorderColor());
    }
  }

  public final boolean showBorder() {
    return _showBorder;
  }

  protected abstract TXRArea getOpenTarget();

  public Item getSelectedValue() {
    return _selected;
  }

  public boolean isValidItem(Item item_) {
    return _menu.isValidItem(item_);
  }

  public int getButtonWidth() {
    return _btn.getWidth();
  }

}
