import java.util.Random;

class Gauss {
    /**
     * Normal density at omega times the cell width interval/100. Example: sigma 0.25, omega = miu
     * and interval 2 give 1.596 * 0.02, about 0.032.
     */
    double probability(double sigma, double omega, double miu, double interval)
    {
        double x = (omega - miu) / sigma;

        return 1 / (Math.sqrt(2 * Math.PI) * sigma) * Math.exp(-x * x * 0.5)
            /
            (100
             / interval);
    }
    
    /**
     * Draws a height uniformly below the peak density 1/(sqrt(2*PI)*sigma) and returns the offset
     * where the density falls to that height. A second draw picks the side of miu.
     */
    double nextGauss(double sigma, double miu, double interval, Random rr)
    {

        double gr;
        double lem;

	gr = sigma * Math.sqrt(-2 * 
                               Math.log(Math.sqrt(2*Math.PI)*sigma
                                        *rr.nextDouble()
                                        /(Math.sqrt(2*Math.PI)*sigma)));

        lem = rr.nextDouble();
        if (lem >= 0.5)
            return (gr+miu);
        else
            return (-gr+miu);
    }
}
