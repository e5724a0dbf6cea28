package x.gui.components.string;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A font and its colour.
 */
public class TXRFontPack {

  private final Font _font;
  private final Color _color;

  public TXRFontPack(Font font_, Color color_) {
    _font = font_;
    _color = color_;
  }

  /**
   * Draws text_ from left_, centred vertically in a row of height_.
   */
  public void drawString(Graphics2D g2d_, String text_, int left_, int height_) {
    g2d_.setFont(_font);
    g2d_.setColor(_color);
    final FontMetrics metrics = g2d_.getFontMetrics();
    g2d_.drawString(text_, left_, (height_ - metrics.getHeight()) / 2 + metrics.getAscent());
  }

}
