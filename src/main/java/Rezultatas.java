import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One row of the results dialog: its title, then the flat's number, floor, rooms count, balcony,
 * telephone and general impression, each value under its caption. The title stays "Bought" unless
 * the dialog sets it, as it does for the best buy.
 */
public class Rezultatas extends JPanel {
  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel ats_1 = new JLabel();
  JLabel ats_2 = new JLabel();
  JLabel ats_3 = new JLabel();
  JLabel ats_4 = new JLabel();
  JLabel ats_5 = new JLabel();
  JLabel ats_6 = new JLabel();

  public Rezultatas() {
  try {
    jbInit();
    }
  catch(Exception e) {
    e.printStackTrace();
    }
  }
  /**
   * Two rows of seven cells: the title and the captions, then an empty cell under the title and
   * the six values.
   */
  private void jbInit() throws Exception {
    gridLayout1.setRows(2);
    gridLayout1.setColumns(7);
    gridLayout1.setHgap(10);
    this.setLayout(gridLayout1);
    this.setBorder(BorderFactory.createEtchedBorder());
    jLabel1.setText("Bought");
    jLabel2.setText("Flat");
    jLabel3.setText("Floor");
    jLabel4.setText("Rooms");
    jLabel5.setText("Balcony");
    jLabel6.setText("Telephone");
    jLabel7.setText("Impression");
    this.add(jLabel1, null);
    this.add(jLabel2, null);
    this.add(jLabel3, null);
    this.add(jLabel4, null);
    this.add(jLabel5, null);
    this.add(jLabel6, null);
    this.add(jLabel7, null);
    this.add(jLabel8, null);
    this.add(ats_1, null);
    this.add(ats_2, null);
    this.add(ats_3, null);
    this.add(ats_4, null);
    this.add(ats_5, null);
    this.add(ats_6, null);
  }
}
