/*
 * Plots a run on a 500 by 500 panel: thresholds, goodness and impressions, each halved by its
 * setter, plus snapshots of earlier thresholds, a marker for the current offer and dots at
 * accepted indices. setShowData codes 1 to 5 set a flag and colour, 6 sets the curve mode and 7
 * sets the marker. paint draws nothing until bride, groom and impression data have all been set.
 * Positions map to x = index*(400/grooms)+50 and values to y = 250 - value*200/Max_y.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Graph extends JPanel
{
    /**
     * The value drawn 200 pixels above the axis.
     */
    double Max_y = 1.0;
    double Max_x = 400.0;
    int grooms;
    double[][] all_br_data;
    double[] br_data;
    double[] gr_data;
    double[] br_impr;

    boolean l_br = false;
    boolean l_gr_br = false;
    boolean sh_br_data = false;
    boolean sh_gr_data = false;
    boolean sh_br_impr = false;
    boolean s_curve = true;
    /**
     * Accepted indices; -1 marks an empty slot.
     */
    int[] marr_numbers;
    JButton OKButton;
    JButton CancelButton;
    boolean showButas = false;
    int butas;

    Color br_data_c;
    Color gr_data_c;
    Color br_impr_c;
    Color l_br_c;
    Color l_gr_br_c;

    /**
     * Number of leading positions plotted; Calc passes the current offer index.
     */
    int num;

    boolean load_br_data = false;
    boolean load_gr_data = false;
    boolean load_br_impr = false;
    /**
     * Number of threshold snapshot columns held in all_br_data.
     */
    int married=1;

    public Graph (double y, int gr)
    {
	Max_y = y;
	grooms = gr;
	br_data = new double[grooms];
	gr_data = new double[grooms];
	br_impr = new double[grooms];

	marr_numbers = new int[grooms];

	all_br_data = new double[grooms][grooms];

	load_br_data = false;
	load_gr_data = false;
	load_br_impr = false;
    }

    void setBrideData(double[] br)
    {
	// With Max_y 1.0, a raw 0.8 is stored as 0.4 and drawn at y = 250 - 0.4*200 = 170.
	for (int i = 0; i < grooms; i++)
	    br_data[i] = br[i] / 2;
	load_br_data = true;
    }

    void setMarr(int[] m)
    {
	// On null the slots keep their initial zeros, so index 0 still tests as accepted.
	if (m == null)
	    return;
	int i;
	// m must hold at least grooms entries.
	for (i = 0; i < grooms; i++)
	    marr_numbers[i] = m[i];
	// unused slots after the first hold 0; mark them as empty
	for (i = 1; i < grooms; i++) {
	    if (marr_numbers[i] == 0)
		marr_numbers[i] = -1;
	}
    }

    void setNum(int n)
    {
	num = n;
    }
   
    void setAllBrideData(double[][] br, int n)
    {
	married=n;
	for (int k = 0; k < n; k++)
	    for (int i = 0; i < grooms; i++)
		all_br_data[i][k] = br[i][k] / 2;
	load_br_data = true;
    }

    void setGroomData(double[] gr)
    {
	for (int i = 0; i < grooms; i++)
	    gr_data[i] = gr[i] / 2;
	load_gr_data = true;
    }

    void setBrideImpr(double[] br)
    {
	for (int i = 0; i < grooms; i++)
	    br_impr[i] = br[i] / 2;
	load_br_impr = true;
    }

    void setShowData(int what, boolean sh, Color c)
    {
	if (what == 1) {
	    sh_br_data = sh;
	    br_data_c = c;
	} else if (what == 2) {
	    sh_gr_data = sh;
	    gr_data_c = c;
	} else if (what == 3) {
	    sh_br_impr = sh;
	    br_impr_c = c;
	} else if (what == 4) {
	    l_br = sh;
	    l_br_c = c;
	} else if (what == 5) {
	    l_gr_br = sh;
	    l_gr_br_c = c;
	}
    }

    void setShowData(int what, boolean sh)
    {
	if (what == 6) {
	    s_curve = sh;
	}
    }

    void setShowData(int what, boolean sh, int butonr)
    {
	if (what == 7) {
	    showButas = sh;
	    butas = butonr;
	}
    }

    public void paint (Graphics g) 
    {
	if (!load_br_data || !load_gr_data || !load_br_impr)
	    return;
	// The vertical axis is at x 50 and the horizontal one at y 250; the tick at x 450 ends the
	// 400-pixel span labelled with grooms.
	g.clearRect(0, 0, 500, 500);
	g.setFont(new Font("TimesRoman", Font.BOLD, 14)); 
	g.drawString(String.valueOf(Max_y), 25, 106);
	g.drawString("0.0", 25, 266);
	g.drawString(String.valueOf(grooms), 445, 266);
	g.drawString(String.valueOf(-Max_y), 25, 401);
	g.setColor(Color.red);
	g.drawLine(48, 100, 52, 100);
	g.drawLine(50, 0, 50, 500);
	g.drawLine(50, 250, 500, 250);
	g.drawLine(450, 252, 450, 248);
	g.drawLine(48, 400, 52, 400);
	//BRIDE DATA!!!
	if (sh_br_data) {
	    g.setColor(br_data_c);
	    // Dots mark only accepted indices below num and only in curve mode; each pass of the k
	    // loop redraws the same dots.
	    for (int k = 0; k <= married; k++)
		for (int i = 0; i < num; i++) {
		    if (s_curve && 
			is_married(i))
			g.fillOval((i * (400 / grooms)) + 50 - 1,
				   (200 -
				    (int) (br_data[i] * 200 / Max_y)
				    + 50) - 1,
				   4, 4);
		}
	}

	
	// The marker plots br_impr at butas in whichever colour was set last.
	if (showButas) {
	    // The x step 400/grooms uses integer division: 10 positions give 40 pixels, 400 give 1,
	    // and more than 400 give 0.
	    g.fillOval((butas * (400 / grooms)) + 50 - 1,
		       (200 -
			(int) (br_impr[butas] * 200 / Max_y) 
			+ 50) - 1,
		       4, 4);
	}
	
	if (l_br && sh_br_data) {
	    g.setColor(l_br_c);
	    // In curve mode one polyline joins the first num br_data points; otherwise one polyline is
	    // drawn per snapshot column 0 through married.
	    if (s_curve)
		for (int i = 1; i < num; i++) {
		    g.drawLine((i - 1) * (400 / grooms) + 50,
			       (200 -
				(int) (br_data[i - 1] * 200 / Max_y)
				+ 50),
			       (i * (400 / grooms)) + 50,
			       (200 -
				(int) (br_data[i] * 200 / Max_y)
				+ 50));
		}
	    else
		for (int k = 0; k <= married; k++) {
		    for (int i = 1; i < num; i++) {
			g.drawLine((i - 1) * (400 / grooms) + 50,
				   (200 -
				    (int) (all_br_data[i-1][k] * 200 / Max_y)
				    + 50),
				   (i * (400 / grooms)) + 50,
				   (200 -
				    (int) (all_br_data[i][k] * 200 / Max_y)
				    + 50));
		    }
		}
			       
	}
		
    }

    /**
     * True when any slot equals k; the -1 in empty slots never matches a valid index.
     */
    boolean is_married(int k)
    {
	if (marr_numbers[0] == k)
	    return true;
	for (int i = 1; i < grooms; i++)
	    if (marr_numbers[i] == k)
		return true;
	return false;
    }

}
