/*
 * Shows a results dialog with a "Best Buy" row followed by one row per accepted offer, stacked
 * vertically in a bevelled panel placed at the east side of the content pane. The constructor
 * prepares the panel and then calls setResults, which fills each row's labels from a MarrInfo and
 * the OneFlat objects passed in.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class RezultatasDialog extends JDialog
{
    JPanel leftPanel = new JPanel();
    Rezultatas[] res;

    public RezultatasDialog(JDialog parent, MarrInfo m, OneFlat[] flats, OneFlat best)
    {
	super(parent);

	setTitle("Results");
	leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
	leftPanel.setBorder(BorderFactory.createRaisedBevelBorder());
	leftPanel.setMinimumSize(new Dimension(200, 200));
	setResults(m,flats,best);
    }

    public void setResults(MarrInfo n, OneFlat[] flats, OneFlat best)
    {

	// Sized by the accepted count; with none, only the best row is shown.
	res = new Rezultatas[n.marr_num];
	Rezultatas temp = new Rezultatas();
	temp.jLabel1.setText("Best Buy");
	temp.ats_1.setText(" "+String.valueOf(n.best_groom));
	temp.ats_2.setText(" "+String.valueOf(best.Floor));
	temp.ats_3.setText(" "+String.valueOf(best.RoomsCount));
	// Any nonzero balcony or telephone flag shows as Yes.
	if (best.Balcony != 0)
	    temp.ats_4.setText("Yes");
	else
	    temp.ats_4.setText("No");
	if (best.Telefon != 0)
	    temp.ats_5.setText("Yes");
	else
	    temp.ats_5.setText("No");
	temp.ats_6.setText(" "+String.valueOf(best.Impression));

	leftPanel.add(temp);
	
	for (int j = 0; j < n.marr_num; j++) {
	    res[j] = new Rezultatas();
	    // The index shown comes from marr_groom[j] but the details come from flats[j], so the
	    // caller must order flats like the accepted offers.
	    res[j].ats_1.setText(" "+String.valueOf(n.marr_groom[j]));
	    res[j].ats_2.setText(" "+String.valueOf(flats[j].Floor));
	    res[j].ats_3.setText(" "+String.valueOf(flats[j].RoomsCount));
	    if (flats[j].Balcony != 0)
		res[j].ats_4.setText("Yes");
	    else
		res[j].ats_4.setText("No");
	    if (flats[j].Telefon != 0)
		res[j].ats_5.setText("Yes");
	    else
		res[j].ats_5.setText("No");
	    res[j].ats_6.setText(" "+String.valueOf(flats[j].Impression));
	    leftPanel.add(res[j]);
	}
	getContentPane().add(leftPanel, BorderLayout.EAST);

    }
}
