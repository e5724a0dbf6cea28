package x.gui.components.string;

/**
 * A single line of text; TXRString draws one line already.
 */
public class TXRStringSL extends TXRString {

  public TXRStringSL(int left_, int top_, int width_, int height_, String text_, TXRFontPack font_) {
    super(left_, top_, width_, height_, text_, font_);
  }

}
