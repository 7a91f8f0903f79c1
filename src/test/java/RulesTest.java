/*
 * Checks the scoring and decision rules of OneFlat, Calc and Gauss apart from the dialogs; only
 * checkAnswer asks through a JOptionPane, answered with JobsTest's helpers. Each Calc is set up
 * with init, and then chosen arrays are overwritten by hand so that one rule is pinned at a time.
 * The shared weights make each part of a score show up separately in the expected sums.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the jobs rest on: a flat's score, the thresholds, which flat is offered, the best flat
 * and the answer to an offer.
 */
public class RulesTest {
  /**
   * As the goodness sums show, floors score 1 to 4, one to four rooms score 10 to 40, a balcony
   * 50, a telephone 60, and impression up to 70.
   */
  Parms weights = new Parms(10, 1, 2, 3, 4, 100, 10, 20, 30, 40, 50, 60, 70);

  @After
  public void closeWindows() throws Exception {
    new JobsTest().closeWindows();
  }

  static OneFlat flat(int lastFloor, int floor, int rooms, int balcony, int telephone, int impr) {
    OneFlat f = new OneFlat();
    f.SetData(lastFloor, floor, rooms, balcony, telephone, impr);
    return f;
  }

  @Test
  public void goodnessWeighsFloorRoomsBalconyTelephoneAndImpression() {
    // The last floor scores as Upper before floors one and two are looked at.
    assertEquals((3 + 20 + 50 + 35) / 100.0, flat(2, 2, 2, 1, 0, 5).GetGoodness(weights), 1e-9);
    // Floor 1 of 5 scores 1, one room 10, telephone 60, and impression 0 adds nothing: 71 over
    // 100.
    assertEquals((1 + 10 + 60) / 100.0, flat(5, 1, 1, 0, 1, 0).GetGoodness(weights), 1e-9);
    assertEquals((2 + 30 + 7) / 100.0, flat(5, 2, 3, 0, 0, 1).GetGoodness(weights), 1e-9);
    // Floor 4 of 9 is neither first, second nor last and scores 4; impression 10 takes the whole
    // 70.
    assertEquals((4 + 40 + 50 + 60 + 70) / 100.0,
      flat(9, 4, 4, 1, 1, 10).GetGoodness(weights), 1e-9);
  }

  @Test
  public void thresholdsFallToTheBottomOfTheRangeAtTheLastFlat() {
    Flat flats = new Flat(50);
    Calc calc = new Calc(null);
    // With 50 flats the last threshold is -1, and each earlier one lies strictly above the next.
    calc.init(50, 0.24, 0.25, 0.01, 0.01, flats, weights, 0.01, 0.8);
    double[] w = calc.Calc_bride(0.24, 0.25);
    assertEquals(-1.0, w[49], 0);
    for (int j = 0; j < 49; j++)
      assertTrue(w[j] > w[j + 1]);
  }

  @Test
  public void thresholdsAfterABuyAtTheFirstOfAHundredFlatsKeepTheLastImpression() {
    Calc calc = new Calc(null);
    calc.init(100, 0.24, 0.25, 0.01, 0.01, new Flat(100), weights, 0.01, 0.8);
    // The array has an entry at index 100, one past the count of flats, and it holds the
    // impression passed in, 0.3.
    assertEquals(0.3, calc.Calc_bride_next(0.24, 0.25, 0.3)[100], 0);
  }

  @Test
  public void impressionsAreNeverNaN() {
    // A fixed seed makes the 10000 draws the same on every run.
    Random rr = new Random(1);
    for (int i = 0; i < 10000; i++)
      assertFalse(Double.isNaN(new Gauss().nextGauss(0.05, 0.5, 2, rr)));
  }

  @Test
  public void matchmakeOffersTheFirstFlatWhoseImpressionClearsItsThreshold() {
    Calc calc = new Calc(null);
    calc.init(4, 0.24, 0.01, 0.01, 0.1, new Flat(4), weights, 0.01, 0.5);
    calc.w = new double[] {0.8, 0.8, 0.4, 0.4};
    calc.impr = new double[] {0.49, 0.55, 0.29, 0.35};
    // Here neither answer is the index passed in. Lowering flat 3's impression to 0.2 leaves
    // nothing after index 2 to offer, giving -1.
    assertEquals(1, calc.matchmake(0));
    assertEquals(3, calc.matchmake(2));
    calc.impr[3] = 0.2;
    assertEquals(-1, calc.matchmake(2));
  }

  @Test
  public void bestKeepsTheFirstOfEqualGoodness() {
    Calc calc = new Calc(null);
    calc.init(4, 0.24, 0.01, 0.01, 0.01, new Flat(4), weights, 0.01, 0.8);
    calc.jaun = new double[] {0.1, 0.5, 0.5, 0.2};
    // Flats 1 and 2 tie at 0.5, and the answer 1 shows that a later equal score does not replace
    // the first.
    assertEquals(1, calc.best());
  }

  @Test
  public void anOfferDescribesTheFlatAndYesNoCancelAcceptPassAndStop() throws Exception {
    Calc calc = new Calc(null);
    calc.init(50, 0.24, 0.01, 0.01, 0.01, new Flat(50), weights, 0.01, 0.8);
    calc.all_w = new double[50][50];
    calc.m_i = new MarrInfo(0, 0, 0);
    // Yes gives 1, No gives 0, and Cancel or a closed window gives -1. The text names the floor,
    // the rooms and whether the floor is last, then telephone and balcony only when non-zero, then
    // the impression.
    assertEquals(1, offer(calc, flat(5, 5, 3, 1, 1, 9), JOptionPane.YES_OPTION,
      "Floor: 5, rooms: 3, last floor, telephone, balcony, gen. impr. 9?"));
    assertEquals(0, offer(calc, flat(13, 9, 2, 0, 0, 4), JOptionPane.NO_OPTION,
      "Floor: 9, rooms: 2, non-last floor, gen. impr. 4?"));
    assertEquals(-1, offer(calc, flat(5, 1, 1, 0, 0, 1), JOptionPane.CANCEL_OPTION,
      "Floor: 1, rooms: 1, non-last floor, gen. impr. 1?"));
    // Closing the offer's window stops too.
    assertEquals(-1, offer(calc, flat(5, 1, 1, 0, 0, 1), null,
      "Floor: 1, rooms: 1, non-last floor, gen. impr. 1?"));
  }

  static int offer(Calc calc, OneFlat f, Integer answer, String text) throws Exception {
    // -2 stays only if checkAnswer never stores its answer.
    int[] result = {-2};
    // checkAnswer shows a modal pane, so it is queued on the event thread while the test thread
    // answers the pane.
    SwingUtilities.invokeLater(() -> result[0] = calc.checkAnswer(f));
    JPanel message = (JPanel) JobsTest.answer(answer);
    assertEquals(text, ((JLabel) message.getComponent(0)).getText());
    // An empty call gives the event thread a turn, so checkAnswer can finish and store its result
    // before it is read.
    JobsTest.edt(() -> null);
    return result[0];
  }
}
