public class Flat
{
    int noOfFlats;       
    OneFlat [] Flats;  

    public  Flat (int  noOfFlat) // sukuria butus
    {
	Flats = new OneFlat[noOfFlat]; //bendras butu kiekis
	for (int i = 0; i < noOfFlat; i++)
	    {
		Flats[i] = new OneFlat();
	    }
	
	noOfFlats = noOfFlat;
    }
    
    
    /**
     * Writes w[0..noOfFlats-1]; w must be at least that long, and later entries are left as they
     * are.
     */
    public void Calculate (double[] w,Parms parms)  //i double arraya saugoja buto gerumo koef su parametrais parms
    {
	for (int i = 0; i < noOfFlats; i++)
	    {
		w[i] = Flats[i].GetGoodness(parms);
	    }
    } 
}
