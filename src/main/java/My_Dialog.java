/*
 * Builds a Swing dialog where a user enters integer weights for floor, room count, balcony,
 * telephone and general improvement, plus decimal settings for costs, distributions and a match
 * percentage, then runs a calculation over a fixed table of fifty flats. All three buttons route
 * into one handler, events, which picks an action by the button's action command. Percentage only
 * recomputes and checks the weight total. Calculate checks the form, loads the flat table, builds
 * a Calc from the field values and opens a RezultatasDialog. Graph plots arrays copied out of the
 * Calc kept in n_data, so it depends on an earlier Calculate.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class My_Dialog extends JDialog {
  JPanel rightPanel = new JPanel();
  JButton percButton = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridLayout gridLayout1 = new GridLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField AukstasPerc = new JTextField();
  JLabel jLabel5 = new JLabel();
  JTextField A1Value = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField A2Value = new JTextField();
  JLabel Uppermost = new JLabel();
  JTextField A3Value = new JTextField();
  JLabel Others = new JLabel();
  JTextField A4Value = new JTextField();
  JLabel jLabel7 = new JLabel();
  JTextField KambSkPerc = new JTextField();
  JLabel jLabel8 = new JLabel();
  JTextField K1Value = new JTextField();
  JLabel jLabel9 = new JLabel();
  JTextField K2Value = new JTextField();
  JLabel jLabel10 = new JLabel();
  JTextField K3Value = new JTextField();
  JLabel jLabel11 = new JLabel();
  JTextField K4Value = new JTextField();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JTextField BalkonasPerc = new JTextField();
  JTextField TelPerc = new JTextField();
  JLabel jLabel14 = new JLabel();
  JTextField IspPerc = new JTextField();
  JTextField BendrasPerc = new JTextField();
  JLabel jLabel15 = new JLabel();
  JTextField PirkIsp = new JTextField();
  JLabel jLabel16 = new JLabel();
  JTextField WaitCost = new JTextField();
  JLabel jLabel17 = new JLabel();
  JTextField DivCost = new JTextField();
  /**
   * Holds the flat records that Calculate fills by index 0 to 49, so its size of 50 must stay at
   * least as large as that table.
   */
  Flat Flats = new Flat(50);
  /**
   * Also sizes the arrays and the Graph built in DrawGraphics and is passed to Calc.init, so it
   * should stay equal to the number of flats that Calculate loads.
   */
  int grooms = 50;  // number of groom flats
  double d_groom, d_bride, waiting, divorce;
  /**
   * Stays null until Calculate gets past validation, and each later run replaces it with a new
   * Calc; DrawGraphics reads whichever instance is stored here.
   */
  Calc n_data;
  JPanel leftPanel = new JPanel();
  JApplet m_Parent = null;
  JButton CalculateButton = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton GraphButton = new JButton();
  JLabel jLabel18 = new JLabel();
  JTextField goodnessDistr = new JTextField();
  JLabel jLabel19 = new JLabel();
  JTextField matchField = new JTextField();
  public My_Dialog(JApplet parent) {
  try {
    // The order matters: jbInit builds the layout and calls pack, initControls then fills in
    // default values and attaches listeners, and the title is set last so it replaces the empty
    // title that jbInit assigns. Any exception is only printed, which can leave the dialog partly
    // built.
    jbInit();
    initControls();
    setTitle("Buy A Flat");
    }
  catch(Exception e) {
    e.printStackTrace();
    }
  }
  /**
   * Lays out the form on a GridBagLayout in the centre panel, with labels in grid column 1 and
   * inputs in column 3, and puts the Calculate and Graph buttons in a vertical BoxLayout panel on
   * the east side. Rows are fixed by each constraint's gridy, not by the order of the add calls,
   * so the goodness row (18) sits above the waiting cost row (19) even though it is added later.
   */
  private void jbInit() throws Exception {
    this.getContentPane().setLayout(new BorderLayout());
    rightPanel.setLayout(gridBagLayout1);
    rightPanel.setBorder(BorderFactory.createRaisedBevelBorder());
    percButton.setToolTipText("Percentage");
    percButton.setActionCommand("Percentage");
    percButton.setText("Percentage");
    percButton.setVerticalAlignment(SwingConstants.TOP);
    percButton.setVerticalTextPosition(SwingConstants.TOP);
    this.setTitle("");
    gridLayout1.setColumns(2);
    leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
    leftPanel.setBorder(BorderFactory.createRaisedBevelBorder());
    jLabel2.setText("Value (0-100)");
    jLabel2.setVerticalAlignment(SwingConstants.TOP);
    jLabel3.setText("%");
    jLabel4.setText("Floor");
    AukstasPerc.setMinimumSize(new Dimension(40, 21));
    AukstasPerc.setColumns(4);
    jLabel5.setText("First");
    A1Value.setColumns(3);
    jLabel6.setText("Second");
    A2Value.setColumns(3);
    Uppermost.setText("Upper");
    A3Value.setColumns(3);
    Others.setText("Others");
    A4Value.setColumns(3);
    jLabel7.setText("Number Of Rooms");
    KambSkPerc.setColumns(4);
    jLabel8.setText("One");
    K1Value.setColumns(3);
    jLabel9.setText("Two");
    K2Value.setColumns(3);
    jLabel10.setText("Three");
    K3Value.setColumns(3);
    jLabel11.setText("Four");
    K4Value.setColumns(3);
    jLabel12.setText("Balcony");
    jLabel13.setText("Telephone");
    BalkonasPerc.setColumns(3);
    TelPerc.setColumns(3);
    jLabel14.setText("General Impr.");
    IspPerc.setColumns(3);
    BendrasPerc.setColumns(4);
    jLabel15.setText("Distribution of impr.");
    PirkIsp.setColumns(4);
    jLabel16.setText("Waiting Cost");
    WaitCost.setColumns(4);
    jLabel17.setText("Change Cost");
    DivCost.setColumns(4);
    CalculateButton.setActionCommand("Calculate");
    CalculateButton.setText("Calculate");
    GraphButton.setActionCommand("Graph");
    GraphButton.setText("Graph");
    jLabel18.setText("Distr. of goodness");
    goodnessDistr.setColumns(4);
    jLabel19.setText("Match");
    matchField.setColumns(4);
    rightPanel.add(jLabel2, new GridBagConstraints(1, 0, 2, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(5, 0, 10, 0), 0, 0));
    rightPanel.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel4, new GridBagConstraints(1, 1, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(5, 0, 10, 10), 0, 0));
    // The floor total field spans two rows (gridheight 2), and the "First" label below it does the
    // same, which lines these two rows up with the header rows.
    rightPanel.add(AukstasPerc, new GridBagConstraints(3, 1, 1, 2,
           0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
           new Insets(7, 0, 12, 1), 0, 0));
    rightPanel.add(jLabel5, new GridBagConstraints(1, 2, 1, 2, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 10), 0, 0));
    rightPanel.add(A1Value, new GridBagConstraints(3, 3, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel6, new GridBagConstraints(1, 4, 2, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 23), 3, 0));
    rightPanel.add(A2Value, new GridBagConstraints(3, 4, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(Uppermost, new GridBagConstraints(1, 5, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(A3Value, new GridBagConstraints(3, 5, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(Others, new GridBagConstraints(1, 6, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(A4Value, new GridBagConstraints(3, 6, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel7, new GridBagConstraints(1, 7, 2, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(5, 0, 10, 10), 0, 0));
    rightPanel.add(KambSkPerc, new GridBagConstraints(3, 7, 1, 1,
           0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel8, new GridBagConstraints(1, 8, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 10), 0, 0));
    rightPanel.add(K1Value, new GridBagConstraints(3, 8, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel9, new GridBagConstraints(1, 9, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 10), 0, 0));
    rightPanel.add(K2Value, new GridBagConstraints(3, 9, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel10, new GridBagConstraints(1, 10, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 10), 0, 0));
    rightPanel.add(K3Value, new GridBagConstraints(3, 10, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel11, new GridBagConstraints(1, 11, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 10), 0, 0));
    rightPanel.add(K4Value, new GridBagConstraints(3, 11, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel12, new GridBagConstraints(1, 12, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(10, 0, 0, 10), 0, 0));
    rightPanel.add(jLabel13, new GridBagConstraints(1, 13, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 10), 0, 0));
    rightPanel.add(BalkonasPerc, new GridBagConstraints(3, 12, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(TelPerc, new GridBagConstraints(3, 13, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel14, new GridBagConstraints(1, 14, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(IspPerc, new GridBagConstraints(3, 14, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(percButton, new GridBagConstraints(1, 15, 1, 1,
           0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
           new Insets(10, 0, 0, 5), 0, 0));
    // The total field spans rows 15 and 16 beside the Percentage button; RecalcPerc writes the
    // summed weights into it.
    rightPanel.add(BendrasPerc, new GridBagConstraints(3, 15, 1, 2,
           0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel15, new GridBagConstraints(1, 16, 1, 2, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(10, 0, 0, 0), 0, 0));
    rightPanel.add(PirkIsp, new GridBagConstraints(3, 17, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(10, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel16, new GridBagConstraints(1, 19, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(WaitCost, new GridBagConstraints(3, 19, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel17, new GridBagConstraints(1, 20, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 10, 0), 0, 0));
    rightPanel.add(DivCost, new GridBagConstraints(3, 20, 1, 1, 0.0,
           0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel18, new GridBagConstraints(1, 18, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(5, 0, 0, 0), 0, 0));
    rightPanel.add(goodnessDistr, new GridBagConstraints(3, 18, 1, 1,
           0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(jLabel19, new GridBagConstraints(1, 21, 1, 1, 0.0,
           0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(0, 0, 0, 0), 0, 0));
    rightPanel.add(matchField, new GridBagConstraints(3, 21, 1, 1,
          0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));
    this.getContentPane().add(rightPanel, BorderLayout.CENTER);
    leftPanel.add(CalculateButton, null);
    leftPanel.add(GraphButton, null);
    this.getContentPane().add(leftPanel, BorderLayout.EAST);
    // pack is called after every component has been added, so the preferred sizes include the
    // whole form.
    this.pack();
  }
  /**
   * Sets defaults that pass validation: four floor weights of 5, four room weights of 5 and three
   * feature weights of 20 sum to 20 + 20 + 60 = 100, matching the total of 100 shown in
   * BendrasPerc. It also attaches listeners that all forward to events.
   */
  public void initControls() {
    // The per-group total fields for floor and rooms are laid out but hidden; only the overall
    // total in BendrasPerc is shown.
    AukstasPerc.setVisible(false);
    KambSkPerc.setVisible(false);
    BalkonasPerc.setText("20");
    TelPerc.setText("20");
    IspPerc.setText("20");
    BendrasPerc.setText("100");
    A1Value.setText("5");
    A2Value.setText("5");
    A3Value.setText("5");
    A4Value.setText("5");
    K1Value.setText("5");
    K2Value.setText("5");
    K3Value.setText("5");
    K4Value.setText("5");
    PirkIsp.setText("0.01");
    WaitCost.setText("0.01");
    DivCost.setText("0.01");
    goodnessDistr.setText("0.01");
    matchField.setText("80");
    // Graph stays disabled until the Calculate branch in events enables it, because DrawGraphics
    // reads n_data, which Calculate assigns.
    GraphButton.setEnabled(false);
    percButton.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent event) {
          events(event);
          }
        }
        );
    CalculateButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        events(event);
        }
      }
      );
    GraphButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        events(event);
        }
      }
      );
  }
  /**
   * Compares the event's action command with the strings given to setActionCommand in jbInit and
   * runs the matching action. Calculate also enables the Graph button, whatever Calculate returns.
   */
  final void events(ActionEvent event) {
    if (event.getActionCommand() == "Percentage")
      RecalcPerc();
    if (event.getActionCommand() == "Calculate") {
      Calculate();
      GraphButton.setEnabled(true);
      }
    if (event.getActionCommand() == "Graph")
      DrawGraphics();
  }
  /**
   * Replaces each empty weight field with "0" so parsing cannot fail on empty text. It then sums
   * the eleven integer weights, writes the sum into BendrasPerc, parses it back and requires
   * exactly 100. Example: the defaults give 8 × 5 + 3 × 20 = 100 and pass, while raising Balcony
   * to 25 gives 105, which shows an error and returns false. Text that is not an integer makes
   * Integer.valueOf throw NumberFormatException, which this method does not catch.
   */
  public boolean RecalcPerc() {
    if (A1Value.getText().length() == 0)
      A1Value.setText("0");
    if (A2Value.getText().length() == 0)
      A2Value.setText("0");
    if (A3Value.getText().length() == 0)
      A3Value.setText("0");
    if (A4Value.getText().length() == 0)
      A4Value.setText("0");
    if (K1Value.getText().length() == 0)
      K1Value.setText("0");
    if (K2Value.getText().length() == 0)
      K2Value.setText("0");
    if (K3Value.getText().length() == 0)
      K3Value.setText("0");
    if (K4Value.getText().length() == 0)
      K4Value.setText("0");
    if (BalkonasPerc.getText().length() == 0)
      BalkonasPerc.setText("0");
    if (TelPerc.getText().length() == 0)
      TelPerc.setText("0");
    if (IspPerc.getText().length() == 0)
      IspPerc.setText("0");
    BendrasPerc.setText(String.valueOf(Integer.valueOf(A1Value.getText()).
      intValue() + Integer.valueOf(A2Value.getText()).intValue() +
      Integer.valueOf(A3Value.getText()).intValue() +
      Integer.valueOf(A4Value.getText()).intValue() +
      Integer.valueOf(K1Value.getText()).intValue() +
      Integer.valueOf(K2Value.getText()).intValue() +
      Integer.valueOf(K3Value.getText()).intValue() +
      Integer.valueOf(K4Value.getText()).intValue() +
      Integer.valueOf(BalkonasPerc.getText()).intValue() +
      Integer.valueOf(TelPerc.getText()).intValue() +
      Integer.valueOf(IspPerc.getText()).intValue() ));
    // The total is read back from the field it was just written to, so the value checked is the
    // one shown to the user.
    if (Integer.valueOf(BendrasPerc.getText()).intValue() != 100) {
      JOptionPane.showMessageDialog(this,
        "Percentage should be 100",
        "Error", JOptionPane.ERROR_MESSAGE);
      return false;
      }
    // Only an upper bound of 100 is checked here; an empty match field makes Integer.valueOf
    // throw.
    if (Integer.valueOf(matchField.getText()).intValue() > 100) {
      JOptionPane.showMessageDialog(this,
        "Match value seems to be incorrect!", "Error",
        JOptionPane.ERROR_MESSAGE);
      return false;
      }
    return true;
  }
  /**
   * Runs only when RecalcPerc passes. It then loads the fixed flat table, reads every form value,
   * builds a Calc and a Parms from them, and asks the Calc for a matching result. That result is
   * shown in a RezultatasDialog.
   */
  public void Calculate() {
    if (RecalcPerc() == false)
      return;
    // Each row loads one fixed record of six integers into flat i. The same data is written again
    // on every Calculate, so values from an earlier run never carry over.
    Flats.Flats[0].SetData(13, 9, 3, 1, 1, 1);
    Flats.Flats[1].SetData(5, 2, 1, 0, 0, 3);
    Flats.Flats[2].SetData(12, 4, 2, 1, 1, 5);
    Flats.Flats[3].SetData(3, 2, 4, 1, 1, 8);
    Flats.Flats[4].SetData(5, 5, 3, 1, 1, 4);
    Flats.Flats[5].SetData(12, 2, 3, 1, 0, 6);
    Flats.Flats[6].SetData(12, 8, 2, 0, 1, 4);
    Flats.Flats[7].SetData(4, 4, 2, 0, 1, 6);
    Flats.Flats[8].SetData(5, 5, 3, 1, 1, 9);
    Flats.Flats[9].SetData(5, 2, 1, 0, 1, 6);
    Flats.Flats[10].SetData(5, 1, 2, 1, 1, 3);
    Flats.Flats[11].SetData(4, 2, 3, 1, 1, 5);
    Flats.Flats[12].SetData(5, 2, 1, 0, 1, 9);
    Flats.Flats[13].SetData(5, 5, 1, 1, 1, 7);
    Flats.Flats[14].SetData(2, 1, 2, 0, 0, 6);
    Flats.Flats[15].SetData(4, 2, 2, 0, 1, 6);
    Flats.Flats[16].SetData(5, 1, 4, 0, 1, 8);
    Flats.Flats[17].SetData(4, 2, 4, 1, 1, 5);
    Flats.Flats[18].SetData(5, 1, 3, 1, 1, 7);
    Flats.Flats[19].SetData(5, 4, 3, 1, 1, 6);
    Flats.Flats[20].SetData(5, 5, 1, 1, 1, 3);
    Flats.Flats[21].SetData(5, 5, 1, 1, 1, 8);
    Flats.Flats[22].SetData(9, 7, 4, 1, 1, 4);
    Flats.Flats[23].SetData(4, 4, 2, 0, 1, 7);
    Flats.Flats[24].SetData(9, 6, 2, 1, 1, 9);
    Flats.Flats[25].SetData(9, 8, 3, 1, 1, 5);
    Flats.Flats[26].SetData(12, 5, 2, 1, 1, 6);
    Flats.Flats[27].SetData(5, 3, 2, 1, 1, 7);
    Flats.Flats[28].SetData(5, 5, 2, 1, 1, 6);
    Flats.Flats[29].SetData(5, 4, 1, 0, 0, 4);
    Flats.Flats[30].SetData(3, 3, 4, 1, 1, 8);
    Flats.Flats[31].SetData(9, 8, 3, 1, 1, 4);
    Flats.Flats[32].SetData(5, 3, 2, 0, 1, 8);
    Flats.Flats[33].SetData(3, 1, 2, 1, 0, 7);
    Flats.Flats[34].SetData(13, 4, 3, 1, 1, 4);
    Flats.Flats[35].SetData(5, 5, 3, 1, 1, 7);
    Flats.Flats[36].SetData(9, 5, 3, 1, 1, 6);
    Flats.Flats[37].SetData(2, 1, 2, 0, 0, 8);
    Flats.Flats[38].SetData(3, 2, 2, 1, 0, 7);
    Flats.Flats[39].SetData(5, 2, 2, 0, 1, 7);
    Flats.Flats[40].SetData(5, 4, 2, 1, 1, 7);
    Flats.Flats[41].SetData(4, 4, 4, 1, 1, 8);
    Flats.Flats[42].SetData(3, 1, 4, 1, 1, 8);
    Flats.Flats[43].SetData(5, 1, 4, 1, 1, 6);
    Flats.Flats[44].SetData(5, 1, 3, 1, 1, 7);
    Flats.Flats[45].SetData(5, 4, 3, 1, 1, 8);
    Flats.Flats[46].SetData(5, 1, 2, 1, 1, 4);
    Flats.Flats[47].SetData(5, 1, 2, 1, 1, 8);
    Flats.Flats[48].SetData(4, 3, 2, 0, 0, 7);
    Flats.Flats[49].SetData(5, 1, 3, 1, 0, 6);
    // The match percentage is scaled to a fraction; the default 80 becomes 0.8.
    double d_match = new Double(matchField.getText()).doubleValue()/100;
    d_groom = new Double(PirkIsp.getText()).doubleValue();
    // Unlike the other rates, the bride value is fixed here rather than read from the form, and
    // the same value is passed to both init and reCalc_bride.
    d_bride = 0.24;
    waiting = new Double(WaitCost.getText()).doubleValue();
    divorce = new Double(DivCost.getText()).doubleValue();
    // A new Calc is built for each calculation with this dialog passed in, and it replaces any
    // earlier instance that DrawGraphics would read.
    n_data = new Calc(this);
    int f1 = new Integer(A1Value.getText()).intValue();
    int f2 = new Integer(A2Value.getText()).intValue();
    int f3 = new Integer(A3Value.getText()).intValue();
    int f4 = new Integer(A4Value.getText()).intValue();
    // Group sums go into Parms next to their parts; with the defaults floorP is 5 + 5 + 5 + 5 = 20
    // and roomP is also 20.
    int floorP = f1+f2+f3+f4;
    int r1 = new Integer(K1Value.getText()).intValue();
    int r2 = new Integer(K2Value.getText()).intValue();
    int r3 = new Integer(K3Value.getText()).intValue();
    int r4 = new Integer(K4Value.getText()).intValue();
    int roomP = r1+r2+r3+r4;
    int bP = new Integer(BalkonasPerc.getText()).intValue();
    int tP = new Integer(TelPerc.getText()).intValue();
    int iP = new Integer(IspPerc.getText()).intValue();
    double goodnessDist = new Double(goodnessDistr.getText()).doubleValue();
    Parms params = new Parms(floorP, f1, f2, f3, f4, roomP, r1, r2, r3, r4,
                             bP, tP, iP);
    // init must come before reCalc_bride, since it hands the Calc the flat table, the weights and
    // the cost and distribution settings that the calculation uses.
    n_data.init(grooms, d_bride, d_groom, waiting, divorce, Flats, params,
                goodnessDist, d_match);
    // The result gives marr_num groom indices in marr_groom and one best_groom index, all used
    // below as indices into Flats.Flats.
    MarrInfo m_i = n_data.reCalc_bride(d_bride, d_groom);
    OneFlat[] fl = new OneFlat[m_i.marr_num];
    OneFlat best = Flats.Flats[m_i.best_groom];
    // Maps each index in marr_groom to its flat record so the results dialog receives flats rather
    // than numbers.
    for (int i = 0; i < m_i.marr_num; i++)
       fl[i] = Flats.Flats[m_i.marr_groom[i]];
    RezultatasDialog resultsDial = new RezultatasDialog(this, m_i, fl, best);
    resultsDial.pack();
    resultsDial.setVisible(true);
  }
  /**
   * Plots data from the Calc stored by the last Calculate. It reads n_data without a null check,
   * which is why the Graph button stays disabled until Calculate is pressed.
   */
  public void DrawGraphics() {
    Graph graphic = new Graph(1.0, grooms);
    JDialog dial = new JDialog(this,
                    "Number of flats: " +
                    String.valueOf(n_data.groomsNum));
    // One buffer, temp, is refilled by each single-array copy call right before it is handed to
    // the next Graph setter; temp2 holds the grooms-by-grooms data from copy_all_bride_arrays.
    double temp[] = new double[grooms];
    double temp2[][] = new double[grooms][grooms];
    graphic.setNum(n_data.groomsNum);
    graphic.setMarr(n_data.getMarried().marr_groom);
    // The count returned by the copy tells the graph how many rows of temp2 were filled.
    int n = n_data.copy_all_bride_arrays(temp2, grooms);
    graphic.setAllBrideData(temp2, n);
    n_data.copy_bride_array(temp, grooms);
    graphic.setBrideData(temp);
    n_data.copy_groom_array(temp, grooms);
    graphic.setGroomData(temp);
    n_data.copy_bride_impr_array(temp, grooms);
    graphic.setBrideImpr(temp);
    // Turns on series 1 to 6, each with its own colour; series 1 and 4 are both drawn in black.
    graphic.setShowData(1, true, Color.black);
    graphic.setShowData(2, true, Color.red);
    graphic.setShowData(3, true, Color.blue);
    graphic.setShowData(4, true, Color.black);
    graphic.setShowData(5, true, Color.yellow);
    graphic.setShowData(6, true, Color.green);
    dial.getContentPane().add(graphic);
    // The graph window opens at this dialog's position with a fixed 500 by 500 size, and its title
    // shows groomsNum from the Calc.
    dial.setLocation(getLocation());
    dial.setSize(500, 500);
    dial.setVisible(true);
  }
}
