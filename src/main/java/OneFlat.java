public class OneFlat
{
    int Floor; 
    int LastFloor; 
    int RoomsCount;
    int Balcony;
    int Telefon;
    int Impression;

    void SetData(int lf, int f, int r, int b, int l, int i)
    {
	LastFloor = lf;
	Floor = f;
	RoomsCount = r;
	Balcony = b;
	Telefon = l;
	Impression = i;
    }

    /**
     * Weighted score as a fraction of 100; RoomsCount must be 1 to 4. Example: Floor[0] 20,
     * Room[1] 30, Balcony 1 at 10, no phone and Impression 5 at 20 give 70, so 0.70.
     */
    double GetGoodness (Parms parms)
    {
	double goodness;

	if (LastFloor == Floor)
	    goodness = parms.Floor[2];
	else if (Floor == 1 || Floor == 2)
	    goodness = parms.Floor[Floor - 1];
	else
	    goodness = parms.Floor[3];

	goodness += parms.Room[RoomsCount - 1];  
	goodness += parms.BalconyPerc*Balcony
	    + parms.TelefonPerc*Telefon
	    + parms.ImprPerc*Impression / 10.0;
	
	return goodness/100;
    }
}
