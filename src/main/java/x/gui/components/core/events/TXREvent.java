package x.gui.components.core.events;

/**
 * An event an area takes or hands to its listeners; the device tells its kind.
 */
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
