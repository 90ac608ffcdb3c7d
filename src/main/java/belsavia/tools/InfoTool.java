/*
 * Shows short toast messages for game events and handles leaving the game through the SDK's exit
 * dialog. A caller sends a Message whose what code selects a text in the info handler. That
 * handler stores the text in the shared infoStr and toasts it over GameActivity.instance, while
 * the plain handler toasts whatever infoStr already holds. qudaoExit opens the SDK exit flow and
 * ends the activity and the process only for one result code.
 */
package belsavia.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import garvilix.GameActivity;
import garvilix.GameCanvas;

public class InfoTool {
	static Context context;
	public static void initInfoTool(Context context0) {
		context = context0;
	}
public static	 String Code = null;

	 /**
	  * This handler sets no text itself: it toasts the current infoStr, so it repeats the last
	  * message chosen by info, or shows an empty toast if info has never run. Like any no-argument
	  * Handler, it binds to the Looper of the thread that first loads this class.
	  */
	 public static Handler handler = new Handler(){
		 @Override   
	            public void handleMessage(Message msg) {   
	     				showToast(GameActivity.instance, infoStr);

	            super.handleMessage(msg);
	        }
	 };

	/**
	 * Shared by both handlers; each handled info message with a known code overwrites it before it
	 * is shown.
	 */
	static String infoStr ="";
	static String infoTitle ="";

			// Maps a message code to the text shown in a toast
			public static Handler info = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					// Codes 17 to 19 and any code above 37 fall to default, which leaves infoStr
					// unchanged, so the previous text is shown again. Several codes share one
					// text, for example 1, 13 and 33, and also 36 and 37.
					switch(msg.what){
					case  0:			
						infoStr = "欢迎来到<糖果萌消消>的世界！\n"
								+ "首先先活动一下手指，因为一旦开始，你就会停不下来罗，哈哈\n"
								+ "让我们开始消灭星星吧！";
						break;
						
						case  1:		
							
				infoStr = "<传统模式>第2关后开启";
			break;
					// Counts are read from GameCanvas.getPropsNum() when the message is handled:
					// index 0 here, 1 for case 3, and 2 for cases 5 and 10. The prop count must
					// therefore already be updated before the message is sent.
					case  2:			
								infoStr = "购买成功！\n"
										+ "<毁灭星星>的数量增加10个。\n"
										+ "目前<毁灭星星>的数量为"+GameCanvas.getPropsNum()[0]+"个。";
								break;
								case  3:			
											infoStr = "购买成功！\n"
													+ "<梦幻星星>的数量增加10个。\n"
													+ "目前<梦幻星星>的数量为"+GameCanvas.getPropsNum()[1]+"个。";
											break;
											case  4:			
														infoStr = "购买成功！\n"
																+ "<毁灭星星>的数量增加20个、<梦幻星星>的数量增加20个、<魔法星星>的数量增加30个。";
														break;
														
									case  5:			
												infoStr = "领取成功！\n"
														+ "<魔法星星>的数量增加3个。\n"
														+ "目前<魔法星星>的数量为"+GameCanvas.getPropsNum()[2]+"个。";
												break;
									case  6:			
												infoStr = "亲，已达上限，不能购买！";
												break;
									case  7:			
												infoStr = "亲，未到下次领取时间，请您耐心等待哦！";
												break;
											case  8:			
														infoStr = "亲，无存档哦~";
														break;
														case  9:			
																	infoStr = "亲，领取奖励的时间到了！\n"
																			+ "您可以通过中途菜单中的领奖按钮领取奖励！\n"
																			+ "赶快去吧！";
																	break;	
																	case  10:			
																				infoStr = "购买成功！\n"
																						+ "<魔法星星>的数量增加20个。\n"
																						+ "目前<魔法星星>的数量为"+GameCanvas.getPropsNum()[2]+"个。";
																				break;	
																				case  11:			
																							infoStr = "激活成功！\n"
																									+ "<疯狂模式>解锁！\n"
																									+ "获得2个毁灭之星、2个魔法星星、3个变色星星\n"
																									+ "尽情畅玩吧！";
																							break;		
																							case  12:			
																										infoStr = "真可惜！再考虑下吧";
																										break;
																										case  13:			
							infoStr = "<传统模式>第2关后开启！";
							break;	
							case  14:			
										infoStr = "恭喜您，成功领取每日奖励咯！";
										break;
										case  15:			
													infoStr = "无法对相同颜色星星或空格进行替换哟！";
													break;
													case  16:			
																infoStr = "点击游戏池中任意的其他颜色星星进行替换";
																break;	
														// Codes 21, 22 and 20 are the values
														// CommonDatas.MESSAGEWHAT gives its three goods, so
														// these texts follow those purchases.
														case  20:			
																	infoStr = "获得变色星星10个";
																	break;
																	case  21:			
																				infoStr = "获得毁灭星星5个";
																				break;
																				case  22:			
																							infoStr = "获得魔法星星5个";
																							break;
																							case  23:			
																										infoStr = "获得变色星星1个,毁灭星星2个,魔法星星1个";
																										break;
																										case  24:			
																													infoStr = "获得毁灭星星15个,魔法星星25个";
																													break;		
														case  25:			
																	infoStr = "变色星星99个";
																	break;	
																	
																	
																	case 26:	
																		infoStr = "获得变色星星3个";
																		break;
																		case 27:	
																			infoStr = "获得变色星星3个，毁灭星星1个";
																			break;	
																			case 28:	
																				infoStr = "获得变色星星3个，毁灭星星1个,魔法星星1个";
																				break;
																				case 29:	
																					infoStr = "获得变色星星5个，魔法星星2个";
																					break;	
																					case 30:	
																						infoStr = "获得变色星星5个，毁灭星星2个,魔法星星2个";
																						break;	
																						case 31:	
																							infoStr = "获得变色星星8个，毁灭星星3个";
																							break;	
																							case 32:	
																								infoStr = "获得变色星星10个，毁灭星星3个,魔法星星3个";
																								break;	
																								case 33:	
																									infoStr = "<传统模式>第2关后开启！";
																									break;	
																									case 34:	
																								
																										infoStr = "数据载入中";
																										break;	
																										case 37:	
																											
																											infoStr = "获得变色星星1个,获得毁灭星星2个,获得魔法星星1个";
																											break;
																										case 35:	
																											
																											infoStr = "获得变色星星99个";
																											break;
																											case 36:	
																												
																												infoStr = "获得变色星星1个,获得毁灭星星2个,获得魔法星星1个";
																												break;
																											
																										
																								default:
																									break;	
					}
					showToast(GameActivity.instance, infoStr);
					super.handleMessage(msg);
				}
			};
			/**
			 * Opens the SDK exit flow over GameActivity.instance. The listener logs every result
			 * code, but only 10001 finishes the activity and calls System.exit(0); any other code
			 * returns and the game keeps running.
			 */
			public static void qudaoExit() {
				MiCommplatform.getInstance().miAppExit(GameActivity.instance,
						new OnExitListner() { // 调用退出sdk界面

							@Override
							public void onExit(int code) {
								Log.e("errorCode===============", code+"");
								if (code == 10001) {
									GameActivity.instance.finish();
									System.exit(0);
								}
							}
						});
			};

			private static void showToast(Context context, String msg) {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
}
