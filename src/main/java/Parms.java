/**
 * Scoring weights read by OneFlat.GetGoodness: four floor scores, four room-count scores, and
 * weights for balcony, telephone and impression.
 */
public class Parms
{
    int FloorPerc;     
    int[] Floor=new int [4];
    int RoomsPerc;
    int[] Room=new int [4];
    int BalconyPerc;
    int TelefonPerc;
    int ImprPerc;
    
    public Parms (int F, int F1, int F2, int F3, int F4, int R, int R1, int R2, int R3, int R4, int B, int L, int I1)
    {
	FloorPerc = F;
	Floor[0] = F1;
	Floor[1] = F2;
	Floor[2] = F3;
	Floor[3] = F4;
	
	RoomsPerc = R;
	Room[0] = R1;
	Room[1] = R2;
	Room[2] = R3;
	Room[3] = R4;
	
	BalconyPerc = B;
	TelefonPerc = L;
	ImprPerc = I1;
    }
}
