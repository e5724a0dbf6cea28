/*
 * Draws a text at x 0 with its font pack, centred vertically in the area's height. setText only
 * stores the new text; it shows at the next paint.
 */
package x.gui.components.string;

import java.awt.Graphics2D;

import x.gui.components.core.guiarea.TXRArea;

/**
 * An area drawing its text in the font pack, vertically centred.
 */
public class TXRString extends TXRArea {

  private final TXRFontPack _font;
  private String _text;

  public TXRString(int left_, int top_, int width_, int height_, String text_, TXRFontPack font_) {
    super(left_, top_, width_, height_);
    _text = text_;
    _font = font_;
  }

  public void setText(String text_) {
    _text = text_;
  }

  public String getText() {
    return _text;
  }

  @Override
  protected void paint(Graphics2D g2d_) {
    // Text wider than the area is cut by the clip set in TXRArea.draw.
    _font.drawString(g2d_, _text, 0, getHeight());
  }

}
