/*
 * Bridges Swing and the area tree. Swing paints the root through paintComponent, and clicks and
 * moves become TXMouseEvent objects in component coordinates that enter at the root. The component
 * repaints after each event so that any change the tree made shows at once. Drags and exits are
 * not forwarded, because only mouseClicked and mouseMoved are overridden.
 */
package x.gui.components.core.guiarea;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.events.mouse.TXMouseEvent.TXEMouseEventType;

/**
 * Shows a tree of areas in Swing: paints its root and hands it the mouse's clicks and moves.
 */
public class TXCanvas extends JComponent {

  private final TXRArea _root;

  public TXCanvas(TXRArea root_) {
    _root = root_;
    // Sets the size once from the root, so resizing the root later leaves the preferred size
    // unchanged.
    setPreferredSize(new Dimension(root_.getWidth(), root_.getHeight()));
    final MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent event_) {
        dispatch(TXEMouseEventType.MOUSE_CLICK, event_);
      }

      @Override
      public void mouseMoved(MouseEvent event_) {
        dispatch(TXEMouseEventType.MOUSE_MOVE, event_);
      }
    };
    // One adapter serves both listener kinds: the mouse listener supplies clicks and the motion
    // listener supplies moves.
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private void dispatch(TXEMouseEventType type_, MouseEvent event_) {
    _root.dispatchMouseEvent(new TXMouseEvent(type_, event_.getX(), event_.getY()));
    // Repaints unconditionally, since the tree gives no signal about whether it changed.
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g_) {
    _root.draw((Graphics2D) g_);
  }

}
