/*
 * Simulates choosing among flats offered one at a time. Each flat gets a goodness score from Flat
 * and Parms and a noisy impression of that score, and the code computes an acceptance threshold
 * for each position by backward induction over 100-bin grids of Bayesian posteriors. reCalc_bride
 * drives a run: it computes thresholds, draws values, walks the offers that pass matchmake and
 * asks the user about each through a modal dialog holding a Graph. After each acceptance it
 * narrows the grids and recomputes thresholds for the later positions. init must run first because
 * it allocates the arrays that form_data, Calc_bride and reCalc_bride share; outcomes end up in a
 * MarrInfo and in groomsNum.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class Calc extends Gauss {
    /**
     * M_w and M_s are the half-widths of the value and signal grids; reCalc_bride halves both on
     * each acceptance and init resets them to 1.0.
     */
    double M_w = 1.0;
    double M_s = 1.0;
    double Sigma_w = 0.25;
    double Sigma_s = 0.05;
    /**
     * p_w_s is indexed [value bin][signal bin]; rel is indexed [position][signal bin].
     */
    double[] ps_s;
    double[][] p_sw;
    double[] impr;
    double[][] p_w_s;
    double[] jaun;
    double[][] rel;
    double[] w;
    double[][] all_w;

    /**
     * Number of positions in play; reCalc_bride shrinks it only while recomputing thresholds after
     * an acceptance.
     */
    int local_grooms;
    double waiting;
    double divorce;
    int multiple;
    MarrInfo m_i;
    int num = 0;
    int groomsNum;
    Flat flats;
    Parms params;
    double goodDistr = 0.1;
    double match = 0.0;
    JDialog parent;

    public Calc(JDialog owner)
    {
	parent = owner;
    }

    void form_data(double[] p_w)
    {
	for (int i = 0; i < 100; i++)
	    for (int j = 0; j < 100; j++) {
		// Bin centres run from -M upward in steps of 2*M/100; with M 1.0, index 0 is -1.0, index
		// 50 is 0.0 and index 99 is 0.98.
		double w = 2 * M_w / 100 * j - M_w;
		double s = 2 * M_s / 100 * i - M_s;
		// Joint weight is the prior of value bin j times the Gaussian likelihood of signal s
		// centred on w, scaled by the bin width interval/100.
		p_sw[i][j] = p_w[j] * probability(Sigma_s,
						  s, w,
						  2 * M_s);
	    }
	// Each row sum is the marginal probability of a signal bin, the normaliser for the posterior
	// below.
	for (int i = 0; i < 100; i++) {
	    double sum = 0.0;
	    for (int j = 0; j < 100; j++) {
		sum += p_sw[i][j];
	    }
	    ps_s[i] = sum;
	}
	for (int i = 0; i < 100; i++)
	    for (int j = 0; j < 100; j++) {
		// The indices swap, so p_w_s[value][signal] = p_sw[signal][value] / marginal, and each
		// column of p_w_s sums to 1 over the value bins.
		p_w_s[i][j] = p_sw[j][i] / ps_s[j];
	    }
    }

    /**
     * Posterior mean value for signal bin i: bin centres weighted by column i of p_w_s.
     */
    double Nth_sum(int i)
    {
	double sum = 0.0;
	for (int j = 0; j < 100; j++) {
	    sum += (2 * M_w / 100 * j - M_w) * p_w_s[j][i];
	}
	return sum;
    }

    /**
     * Averages row j of rel over the signal bins, weighted by their marginals, giving the expected
     * value of reaching position j.
     */
    double Nth_1less_sum(int j)
    {
	double sum = 0.0;
	for (int i = 0; i < 100 + 1; i++) {
	    sum += rel[j][i] * ps_s[i];
	}
	return sum;
    }

    /**
     * Uses a Gaussian prior centred at 0 on the value grid. The last row of rel is the posterior
     * mean per signal bin, each earlier row takes the larger of continuing and stopping, and w[j]
     * is the smallest entry of that row. Neither argument is read.
     */
    double[] Calc_bride(double d_bride, double d_groom)
    {
	double[] w = new double[100];
	double[] p_w = new double[100];
	int i;

	for (i = 0; i < 100; i++) {
	    p_w[i] = probability(Sigma_w, 2 * M_w / 100 * i - M_w, 0,
				 2 * M_w);
	}
	form_data(p_w);

	for (i = 0; i < 100; i++) {
	    rel[local_grooms - 1][i] = Nth_sum(i);
	}
	w[local_grooms - 1] = -M_s;

	for (int j = local_grooms - 2; j >= 0; j--) {
	    // Computed from row j+1, which is already final, before row j is overwritten.
	    double next_value = Nth_1less_sum(j + 1);
	    for (i = 0; i < 100; i++) {
		rel[j][i] = Math.max(next_value, rel[local_grooms - 1][i]);
	    }
	    w[j] = Calc_min(j);
	}
	return w;
    }

    /**
     * Same induction for the positions left after an acceptance. The prior is a Gaussian of spread
     * goodDistr evaluated at each drawn goodness jaun[i], and the stopping value is lowered by
     * waiting and raised by divorce. The result has one extra slot, and slot local_grooms holds
     * last, the accepted impression.
     */
    double[] Calc_bride_next(double d_bride, double d_groom, double last)
    {
	double[] w = new double[100 + 1];
	double[] p_w = new double[100];
	int i;

	for (i = 0; i < 100; i++) {
	    p_w[i] = probability(goodDistr, jaun[i], 0, 2 * M_w);
	}
	form_data(p_w);

	for (i = 0; i < 100; i++) {
	    rel[local_grooms - 1][i] = Nth_sum(i);
	}
	w[local_grooms] = last;

	for (int j = local_grooms - 2; j >= 0; j--) {
	    double next_value = Nth_1less_sum(j + 1);
	    for (i = 0; i < 100; i++) {
		rel[j][i] = Math.max(next_value,
				     rel[local_grooms -
					 1][i] - waiting +
				     divorce);
	    }
	    w[j] = Calc_min(j);
	}
	return w;
    }

    MarrInfo reCalc_bride(double d_bride, double d_groom)
    {
	double[] marr_impr = new double[100 + 1];
	double[] marr_good = new double[100 + 1];
	int[] marr_groom = new int[100 + 1];
	double[] next_w;
	all_w = new double[100][100];

	// Column 0 of all_w keeps the first thresholds; each later column is a snapshot taken after an
	// acceptance.
	w = Calc_bride(d_bride, d_groom);
	int i;
	for (i = 0; i < local_grooms; i++) {
	    all_w[i][0] = w[i];
	}


	// Draws goodness and impressions; best and matchmake read them, so this must come before both.
	reCalc_grooms();

	int best_groom = best();
	m_i = new MarrInfo(getGroomState(best_groom),
			   getImprState(best_groom),
			   best_groom);

	groomsNum = 0;
	num = 0;
	// m is the last candidate index and p the last accepted one; -1 means none yet.
	int m = -1;
	int p = -1;
	boolean cont = true;
	int cont1 = 1;
	while (cont) {
	    m = matchmake(m + 1);
	    cont = (m != -1) && (m < local_grooms) && (m != p);
	    // An offer is shown only when nothing has been accepted yet or its impression is at least
	    // that of the last accepted one; otherwise it is skipped unasked and the search resumes
	    // after m.
	    if (cont && ((p == -1) || (impr[m] >= impr[p]))) {
		groomsNum = m;
		cont1 = checkAnswer(flats.Flats[m]);
	    } else {
		cont1 = 0;
	    }

	    // Cancel or closing the dialog ends the run at once, leaving groomsNum at the index just
	    // asked about.
	    if (cont1 == -1) {
		return m_i;
	    }
	    if (cont1 == 1) {
		p = m;
		num++;
		marr_impr[num - 1] = impr[m];
		marr_good[num - 1] = jaun[m];
		marr_groom[num - 1] = m;
		// Narrows both grids, e.g. from [-1, 1) to [-0.5, 0.5) after one acceptance.
		M_w /= 2;
		M_s /= 2;
		// The recomputation sees only the positions after m, and the full count is restored before
		// the loops below use it.
		int l_grooms = local_grooms;
		local_grooms -= m;
		next_w = Calc_bride_next(d_bride, d_groom, impr[m]);
		local_grooms = l_grooms;
		// next_w is relative to the accepted impression, so it is shifted by impr[m]; with m 3 and
		// 10 positions, next_w[0..5] land in w[4..9].
		for (i = 0; i < local_grooms - m - 1; i++) {
		    w[i + m + 1] = next_w[i] + impr[m];
		}
		for (i = 0; i < local_grooms; i++) {
		    all_w[i][num] = w[i];
		}
		// The setters keep these same arrays, so m_i also sees entries written in later passes.
		m_i.setMarrNum(num);
		m_i.setMarrImpression(marr_impr);
		m_i.setMarrGoodness(marr_good);
		m_i.setMarrGroom(marr_groom);
	    }
	}

	if (cont1 != -1) {
	    groomsNum = local_grooms;
	}
	return m_i;
    }

    double getGroomState(int n)
    {
	return jaun[n];
    }

    double getImprState(int n)
    {
	return impr[n];
    }

    /**
     * Returns the smallest of the first local_grooms entries of row j.
     */
    double Calc_min(int j)
    {
	int min = local_grooms - 1;
	for (int i = local_grooms - 1; i >= 0; i--) {
	    if (rel[j][min] > rel[j][i])
		min = i;
	}
	return rel[j][min];
    }

    MarrInfo getMarried()
    {
	return m_i;
    }

    /**
     * Index of the largest goodness among the positions in play; only a strictly larger value
     * replaces, so ties keep the lowest index.
     */
    int best()
    {
	int j = 0;
	for (int i = 0; i < local_grooms; i++) {
	    if (jaun[i] > jaun[j])
		j = i;
	}
	return j;
    }

    /**
     * First index from nr whose impression clears its scaled threshold plus divorce; with w 0.4,
     * match 0.5 and divorce 0.1 the impression must be at least 0.3.
     */
    int matchmake(int nr)
    {
	for (int i = nr; i < local_grooms; i++) {
	    if (w[i] * match <= impr[i] - divorce)
		return i;
	}
	return -1;
    }

    void copy_groom_array(double[] temp, int gr)
    {
	for (int i = 0; i < gr; i++)
	    temp[i] = jaun[i];
    }

    void copy_bride_impr_array(double[] temp, int gr)
    {
	for (int i = 0; i < gr; i++)
	    temp[i] = impr[i];
    }

    int groomsNum()
    {
	return groomsNum;
    }

    void copy_bride_array(double[] temp, int gr)
    {
	for (int i = 0; i < gr; i++)
	    temp[i] = w[i];
    }

    /**
     * Copies snapshot columns 0 through num and returns their count, num+1; temp needs at least
     * that many columns.
     */
    int copy_all_bride_arrays(double[][] temp, int gr)
    {
	for (int k = 0; k <= num; k++)
	    for (int i = 0; i < gr; i++)
		temp[i][k] = all_w[i][k];
	return num + 1;
    }

    void reCalc_grooms()
    {
	Random rr = new Random();
	flats.Calculate(jaun, params);

	for (int i = 0; i < local_grooms; i++) {
	    // Later positions lose more for waiting; with waiting 0.1 and 10 positions, index 5 loses
	    // 0.05.
	    jaun[i] = jaun[i] - waiting * i / local_grooms;
	    impr[i] = nextGauss(Sigma_s, jaun[i], 2 * M_s, rr);
	}
	for (int i = 0; i < local_grooms; i++) {
	    jaun[i + 50] = jaun[i];
	}
    }

    /**
     * Allocates the shared arrays for the given number of positions; d_br sets the impression
     * noise and d_gr the spread of the prior.
     */
    void init(int grooms, double d_br, double d_gr,
	      double waiting, double divorce, Flat fl, Parms parms,
	      double good, double match)
    {
	multiple = 1;
	rel = new double[grooms][100 + 1];
	jaun = new double[grooms * 2];
	w = new double[grooms];
	p_w_s = new double[100 + 1][100 + 1];
	p_sw = new double[100 + 1][100 + 1];
	ps_s = new double[100 + 1];
	impr = new double[grooms];
	this.waiting = waiting;
	this.divorce = divorce;
	local_grooms = grooms;
	Sigma_w = d_gr;
	Sigma_s = d_br;
	M_s = 1.0;
	M_w = 1.0;
	flats = fl;
	params = parms;
	goodDistr = good;
	this.match = match;
	groomsNum = local_grooms;
    }

    /**
     * Shows a modal dialog for one offer. Yes (0) returns 1 to accept, No (1) returns 0 to
     * decline, and anything else, such as Cancel or closing the window, returns -1 to stop.
     */
    int checkAnswer(OneFlat f)
    {
	JPanel panel = new JPanel();
	Graph graphic = new Graph(1.0, local_grooms);
	// One buffer serves three copies because each Graph setter copies the data into its own array
	// before the next copy overwrites it.
	double[] temp = new double[local_grooms];
	double[][] temp2 = new double[local_grooms][local_grooms];

	graphic.setNum(groomsNum);

	graphic.setMarr(getMarried().marr_groom);

	int n = copy_all_bride_arrays(temp2,
				      local_grooms);
	graphic.setAllBrideData(temp2, n);

	copy_bride_array(temp,
			 local_grooms);
	graphic.setBrideData(temp);


	copy_groom_array(temp,
			 local_grooms);
	graphic.setGroomData(temp);

	copy_bride_impr_array(temp,
			      local_grooms);
	graphic.setBrideImpr(temp);


	graphic.setShowData(1, true, Color.black);
	graphic.setShowData(2, true, Color.red);
	graphic.setShowData(3, true, Color.blue);
	graphic.setShowData(4, true, Color.black);
	graphic.setShowData(5, true, Color.yellow);
	graphic.setShowData(6, true, Color.green);
	System.out.println("a"+groomsNum);
	System.out.println("a"+getMarried().marr_num);
	// The marker falls back to index 0 at local_grooms or more, which keeps it inside br_impr.
	if (groomsNum >= local_grooms) {
	    graphic.setShowData(7, true, 0);
	} else if (groomsNum == 0) {
	    graphic.setShowData(7, true, 0);
	} else {
	    graphic.setShowData(7, true, groomsNum);
	}

	String lfloor = "";
	// A flat on its building's top floor has LastFloor equal to Floor.
	if (f.LastFloor == f.Floor) {
	    lfloor = ", last floor";
	} else {
	    lfloor = ", non-last floor";
	}

	String tel = "";
	if (f.Telefon == 1) {
	    tel = ", telephone";
	}

	String balc = "";
	if (f.Balcony == 1) {
	    balc = ", balcony";
	}


	String string = "Floor: " + f.Floor + ", rooms: "
	    + f.RoomsCount + lfloor + tel + balc;

	string += ", gen. impr. " + f.Impression + "?";
	JLabel label = new JLabel(string);
	panel.setLayout(new BorderLayout());
	panel.add(label, BorderLayout.NORTH);
	panel.add(graphic, BorderLayout.CENTER);
	panel.setSize(500, 500);

	JOptionPane pane = new JOptionPane();
	pane.setMessage(panel);
	pane.setOptionType(JOptionPane.YES_NO_CANCEL_OPTION);
	pane.setMessageType(JOptionPane.INFORMATION_MESSAGE);
	pane.setPreferredSize(new Dimension(500, 500));
	JDialog dialog = pane.createDialog(parent, "Buy a Flat");
	dialog.setSize(500, 500);
	// For a modal dialog, show blocks until the dialog closes, so getValue below reads the final
	// choice.
	dialog.show();
	dialog.dispose();
	Object selectedValue = pane.getValue();
	// Closing without a button leaves a non-Integer value, so opt stays CLOSED_OPTION and the
	// method returns -1.
	int opt = JOptionPane.CLOSED_OPTION;
	if (selectedValue instanceof Integer) {
	    opt = ((Integer)selectedValue).intValue();
	}
	if (opt == JOptionPane.NO_OPTION)
	    return 0;
	else if (opt == JOptionPane.YES_OPTION) {
	    return 1;
	} else {
	    return -1;
	}
    }


}
