/*
 * Serves as the base of GUI and mouse events, keeping which kind of device raised each one, as
 * given to the protected constructor.
 */
package x.gui.components.core.events;

public abstract class TXREvent {

  public enum TXEDevice {

    GUI, MOUSE;

  }

  private final TXEDevice _device;

  protected TXREvent(TXEDevice device_) {
    _device = device_;
  }

  public TXEDevice getDevice() {
    return _device;
  }

}
