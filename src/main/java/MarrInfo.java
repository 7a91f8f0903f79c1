/**
 * Holds the outcome of a run: the best offer's index, goodness and impression, plus parallel
 * arrays for each accepted offer and their count. The three-argument constructor leaves the arrays
 * null until the setters run, and each setter keeps the array it is given.
 */
final class MarrInfo
{
    double[] marr_goodness;
    double best_goodness;
    double[] marr_impression;
    double best_impression;
    int[] marr_groom;
    int best_groom;
    int marr_num;

    public MarrInfo (double[] m_g, double b_g, double[] m_i, double b_i, int[] m, int b, int num)
    {
	marr_goodness = m_g;
	best_goodness = b_g;
	marr_impression = m_i;
	best_impression = b_i;
	marr_groom = m;
	best_groom = b;
	marr_num = num;
    }

    public MarrInfo (double b_g, double b_i, int b)
    {
	best_goodness = b_g;
	best_impression = b_i;
	best_groom = b;
    }

    public void setMarrNum(int n)
    {
	marr_num = n;
    }

    public void setMarrImpression(double[] m)
    {
	marr_impression = m;
	for (int i = 0; i < marr_num; i++)
	    marr_impression[i] = m[i];
    }

    public void setMarrGoodness(double[] m)
    {
	marr_goodness = m;
	for (int i = 0; i < marr_num; i++)
	    marr_goodness[i] = m[i];
    }

    public void setMarrGroom(int[] m)
    {
	marr_groom = m;
	for (int i = 0; i < marr_num; i++)
	    marr_groom[i] = m[i];
    }


}
