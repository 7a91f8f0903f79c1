/*
 * Drives the applet and its dialogs from the test thread the way a user would. Every Swing call
 * runs on the event thread through edt, and waitFor polls until a window or option pane shows.
 * Clicks are queued with invokeLater so that a modal dialog they open does not block the test
 * thread, which then finds that dialog's pane with pane() and answers it through answer. calculate
 * chains these steps, answering offers in the given order until the results dialog shows. After
 * each test every window is disposed, so none is left for the next test to find.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The applet's jobs as a user runs them: the Start button, then the dialog's buttons. Modal
 * dialogs are answered through the JOptionPane that shows.
 */
public class JobsTest {
  @After
  public void closeWindows() throws Exception {
    // A modal dialog left open by a failed test would otherwise still be showing, and showing() or
    // pane() could find it in the next test.
    edt(() -> {
      for (Window w : Window.getWindows())
        w.dispose();
      return null;
    });
  }

  @Test
  public void startOpensANewDialogOnEachClick() throws Exception {
    nuotaka applet = edt(() -> {
      nuotaka a = new nuotaka();
      a.init();
      return a;
    });
    assertEquals(new Dimension(170, 50), applet.getSize());
    assertEquals("Start", applet.button1.getText());
    My_Dialog first = clickAndFind(applet.button1);
    assertEquals("Buy A Flat", first.getTitle());
    assertEquals("5", first.A1Value.getText());
    assertEquals("20", first.IspPerc.getText());
    assertEquals("100", first.BendrasPerc.getText());
    assertEquals("0.01", first.DivCost.getText());
    assertEquals("80", first.matchField.getText());
    // The Graph button is disabled until a calculation has run;
    // calculateOffersFlatsAndShowsTheResults checks that it is enabled afterwards.
    assertFalse(first.GraphButton.isEnabled());
    // Hiding the first dialog before the second click matters: clickAndFind returns any showing
    // My_Dialog, so with the first still visible it could return that one again.
    edt(() -> {
      first.setVisible(false);
      return null;
    });
    assertNotSame(first, clickAndFind(applet.button1));
  }

  @Test
  public void percentageSumsTheWeightsAndRejectsBadInput() throws Exception {
    // The dialog is built with a null owner and never shown; its fields are set from the test
    // thread, and only the clicks go through the event thread.
    My_Dialog dialog = edt(() -> new My_Dialog(null));
    dialog.A1Value.setText("");
    dialog.K1Value.setText("10");
    click(dialog.percButton);
    // pane() is queued after the click. It therefore runs once the click is handled, or inside the
    // modal loop if the click opened one, so null means no message showed and the empty A1Value
    // was accepted as 0.
    assertNull(edt(JobsTest::pane));
    assertEquals("0", dialog.A1Value.getText());
    assertEquals("100", dialog.BendrasPerc.getText());

    // A total of 105 is reported in a pane, and the total field still shows the sum.
    dialog.K1Value.setText("15");
    click(dialog.percButton);
    assertEquals("Percentage should be 100", answer(JOptionPane.OK_OPTION));
    assertEquals("105", dialog.BendrasPerc.getText());

    dialog.K1Value.setText("10");
    // With the total back at 100, a match value of 101 is refused instead.
    dialog.matchField.setText("101");
    click(dialog.percButton);
    assertEquals("Match value seems to be incorrect!", answer(JOptionPane.OK_OPTION));
  }

  @Test
  public void calculateOffersFlatsAndShowsTheResults() throws Exception {
    My_Dialog dialog = edt(() -> new My_Dialog(null));
    // The answers are given to the offers in turn, so a marr_num of 1 means the first offer,
    // answered Yes, was the one bought.
    RezultatasDialog results = calculate(dialog, JOptionPane.YES_OPTION, JOptionPane.NO_OPTION,
      JOptionPane.CANCEL_OPTION);
    MarrInfo married = dialog.n_data.getMarried();
    assertEquals(1, married.marr_num);
    assertEquals(2, results.leftPanel.getComponentCount());
    Rezultatas best = (Rezultatas) results.leftPanel.getComponent(0);
    assertEquals("Best Buy", best.jLabel1.getText());
    // These fixed values expect every new My_Dialog to generate the same flats.
    assertEquals(" 8", best.ats_1.getText());
    assertEquals(" 5", best.ats_2.getText());
    assertEquals(" 9", best.ats_6.getText());
    // The bought row is compared field by field with the flat at the index in marr_groom[0]:
    // numbers carry a leading space, and balcony and telephone show Yes for any non-zero value.
    int bought = married.marr_groom[0];
    OneFlat flat = dialog.Flats.Flats[bought];
    Rezultatas row = (Rezultatas) results.leftPanel.getComponent(1);
    assertEquals("Bought", row.jLabel1.getText());
    assertEquals(" " + bought, row.ats_1.getText());
    assertEquals(" " + flat.Floor, row.ats_2.getText());
    assertEquals(" " + flat.RoomsCount, row.ats_3.getText());
    assertEquals(flat.Balcony != 0 ? "Yes" : "No", row.ats_4.getText());
    assertEquals(flat.Telefon != 0 ? "Yes" : "No", row.ats_5.getText());
    assertEquals(" " + flat.Impression, row.ats_6.getText());
    assertTrue(dialog.GraphButton.isEnabled());
  }

  @Test
  public void graphPlotsTheLastThresholdsAndTheFlatBought() throws Exception {
    My_Dialog dialog = edt(() -> new My_Dialog(null));
    // One Yes buys a flat, so is_married has an index to check after Cancel stops the run.
    calculate(dialog, JOptionPane.YES_OPTION, JOptionPane.CANCEL_OPTION);
    click(dialog.GraphButton);
    JDialog window = waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getTitle().startsWith("Number of flats: "))
          return (JDialog) w;
      return null;
    });
    assertEquals("Number of flats: " + dialog.n_data.groomsNum, window.getTitle());
    assertEquals(new Dimension(500, 500), window.getSize());
    Graph graph = (Graph) window.getContentPane().getComponent(0);
    // Each of the first 50 entries of br_data must equal half the matching threshold in w exactly.
    for (int i = 0; i < 50; i++)
      assertEquals(dialog.n_data.w[i] / 2, graph.br_data[i], 0);
    assertTrue(graph.is_married(dialog.n_data.getMarried().marr_groom[0]));
  }

  /**
   * Presses Calculate and gives the answers to the offers in turn until the Results dialog shows.
   */
  static RezultatasDialog calculate(My_Dialog dialog, int... answers) throws Exception {
    click(dialog.CalculateButton);
    // k counts the panes answered; if more panes show than answers were given, answers[k] throws
    // ArrayIndexOutOfBoundsException.
    for (int k = 0; ; k++) {
      Object shown = waitFor(() -> {
        RezultatasDialog results = showing(RezultatasDialog.class);
        // Results are looked for before panes, so the loop returns as soon as the results dialog
        // shows, even if a pane is also up.
        return results != null ? results : pane();
      });
      if (shown instanceof RezultatasDialog)
        return (RezultatasDialog) shown;
      answer(answers[k]);
    }
  }

  /**
   * An exception thrown by call is caught by the FutureTask and comes back from get wrapped in an
   * ExecutionException.
   */
  static <T> T edt(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<T>(call);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  /** Clicks later on the event thread, since the click may open a modal dialog. */
  static void click(AbstractButton button) {
    SwingUtilities.invokeLater(button::doClick);
  }

  static My_Dialog clickAndFind(AbstractButton button) throws Exception {
    click(button);
    return waitFor(() -> showing(My_Dialog.class));
  }

  static <T> T waitFor(Callable<T> find) throws Exception {
    // 400 tries 50 ms apart give the 20 s limit named in the failure message.
    for (int i = 0; i < 400; i++) {
      T found = edt(find);
      if (found != null)
        return found;
      Thread.sleep(50);
    }
    fail("nothing showed within 20 s");
    return null;
  }

  /**
   * Waits for a showing JOptionPane, answers it, or closes its window when value is null, and
   * returns its message.
   */
  static Object answer(Integer value) throws Exception {
    JOptionPane pane = waitFor(JobsTest::pane);
    return edt(() -> {
      Object message = pane.getMessage();
      Window window = SwingUtilities.getWindowAncestor(pane);
      // A null value stands for the user closing the dialog, sent as a WINDOW_CLOSING event to the
      // pane's window.
      if (value == null)
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
      else
        pane.setValue(value);
      return message;
    });
  }

  static JOptionPane pane() {
    // Only direct children of each showing dialog's content pane are searched, and the first
    // JOptionPane found wins.
    for (Window w : Window.getWindows())
      if (w.isShowing() && w instanceof JDialog)
        for (Component c : ((JDialog) w).getContentPane().getComponents())
          if (c instanceof JOptionPane)
            return (JOptionPane) c;
    return null;
  }

  static <T extends Window> T showing(Class<T> type) {
    for (Window w : Window.getWindows())
      if (w.isShowing() && type.isInstance(w))
        return type.cast(w);
    return null;
  }
}
