/*
 * Holds a fixed catalogue of three goods as parallel arrays indexed 0 to 2, reached through a
 * lazily created shared instance. Each index ties together a price, a displayed price string, a
 * star count, a name, two further string identifiers and the info message code that InfoTool turns
 * into a toast.
 */
package garvilix;

public class CommonDatas {
 private static final int LEN= 4;
 
	public static CommonDatas m_Goods = null;
	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static CommonDatas CommonDatasObj()
	{
		if(m_Goods == null)
		{
			m_Goods = new CommonDatas();
		}
		return m_Goods;
	}
	/**
	 * Each getter indexes straight into its array, so a what outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getChargeMoney(int what){		
			return GOODSMoney[what];
	}
	public int getMessgeWhat(int what){
		return MESSAGEWHAT[what];
	}
	public int getStarNum(int what){
		return STARNUM[what];
	}
	public String getChargeMoneys(int what){		
		return GOODSMoneys[what];
}

/**
 * Each price pairs with GOODSMoneys at the same index, a factor of 100: 1000 goes with "10.00" and
 * 2000 with "20.00".
 */
public static final int[] GOODSMoney = {1000,1000,2000};
/**
 * Index 0 sends 21, which info turns into the five-destroy-star text, matching STARNUM[0] = 5 and
 * GOODSNAME[0].
 */
public static final int[] MESSAGEWHAT = {21,22,20};
public static final int[] STARNUM = {5,5,10};
public static final String[] GOODSMoneys = {"10.00","10.00","20.00"};
public static final String[] GOODSNAME = {"毁灭星星5个","魔法星星5个","变色星星10个"};
public String getName(int what){
	return GOODSNAME[what];
}
public static final String[] GOODSNAMEXIAOMI = {"tgmxx01","tgmxx02","tgmxx03"};
public static final String[] GOODSNAMEMODE = {"tools2","tools3","tools1"};
}
