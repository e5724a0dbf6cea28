package x.gui.components.controls;

import java.awt.image.BufferedImage;

/**
 * The image of a button, which takes its size.
 */
public class TXButtonPack {

  private final BufferedImage _image;

  public TXButtonPack(BufferedImage image_) {
    _image = image_;
  }

  public BufferedImage getImage() {
    return _image;
  }

  public int getWidth() {
    return _image.getWidth();
  }

  public int getHeight() {
    return _image.getHeight();
  }

}
