/*
 * Collects a player name on a phone keypad and files it with the finished game's score. startEntry
 * takes over game.state, each keyReleased edits name using multi-tap cycling, and paint draws the
 * entry panel while advancing cursorState, which works as the multi-tap timeout. The two soft keys
 * store either the typed name or a fixed placeholder through playState.scores, and finish then
 * hands control back to the title screen with its pendingBack flag set. enter must run before
 * startEntry, since it builds the cursor position and the initial name that keyReleased reads.
 */
package hunter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class NameEntryScreen extends Screen {
	private GameScreen game;
	/**
	 * Counts paint calls since the last digit key, capped at 9. At 9 (idle) the next digit key
	 * appends a new character; at any lower value a press cycles the last character instead.
	 */
	int cursorState;
	/**
	 * Guards startEntry against re-entry, and makes keyReleased and paint do nothing once a name
	 * has been stored.
	 */
	boolean active = false;
	Point cursorPos;
	/**
	 * Limit on name.length() that counts the leading space set in enter, so at most nine typed
	 * characters fit.
	 */
	int maxLength;
	/**
	 * Always holds at least one character: enter starts it as a single space and delete never
	 * removes the last one, which keeps charAt(length - 1) in keyReleased in range.
	 */
	String name;
	/**
	 * One-element buffer for the name's final character, refilled at the start of every
	 * keyReleased.
	 */
	char[] lastChar;
	PlayState playState;
	public Sprite nameSprite;
	
	public void enter(GameScreen game) {
		this.game = game;
		nameSprite = new Sprite();
		cursorPos = new Point();
		cursorPos.posX = 0;
		// Anchors the text to the top of the 45-pixel panel that paint draws along the bottom
		// edge.
		cursorPos.posY = game.height - 45;
		name = " ";
		lastChar = new char[1];
		maxLength = 10;
	}

	public void startEntry(PlayState playState) {
		// A second call while entry is in progress keeps the first playState and its score.
		if(active) return;
		
		this.playState = playState;
		// Starting idle means the first digit key appends rather than cycles.
		cursorState = 9;
		active = true;
		game.state = this;
	}

	public void release() {
		nameSprite = null;
		game.stopTimer();
	}

	public void keyPressed(int keyCode) {
		// Input is handled on key release only; presses are ignored.
		if(!active) return;
	}

	/* Multi-tap entry: pressing the same key again within the cursor delay cycles the last character */
	public void keyReleased(int keyCode) {
		if(!active) return;
		// length is taken before any edit, so the cycling branches cut exactly the old last
		// character.
		int length = name.length();
		lastChar[0] = name.charAt(length - 1);
		switch (keyCode) {
			
			case -3: // delete last character
				// After a delete the next digit key always appends, even if it is pressed quickly.
				cursorState = 9;
				// Keeps the leading space so name never becomes empty.
				if (name.length() > 1) {
					name = name.substring(0, name.length() - 1);				
				}
				break;
			case Canvas.KEY_NUM0:
				// Within the timeout, key 0 toggles the last character between a space and '0'.
				// Any other last character means a different key was used last, so a space is
				// appended as a new character.
				if (cursorState < 9) {
					switch (lastChar[0]) {
					
						case '0':
							name = name.substring(0, length - 1);				
							name += " ";
							break;										
						case ' ':
							name = name.substring(0, length - 1);				
							name += "0";
							break;
						default:
							if (length < maxLength) {
								name += " "; 
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name +=" ";
				}
				// Every digit key restarts the timeout, even when nothing was appended because the
				// name was full.
				cursorState = 0;
				break;
			case Canvas.KEY_NUM1:
				// Key 1 cycles through . @ & 1 and back to '.'. A replacement keeps the length, so
				// cycling still works on a full name.
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '1':
							name = name.substring(0, length - 1);				
							name += ".";
							break;
						case '.':
							name = name.substring(0, length - 1);				
							name += "@";
							break;
						case '@':
							name = name.substring(0, length - 1);				
							name += "&";
							break;
						case '&':
							name = name.substring(0, length - 1);				
							name += "1";
							break;
						default:
							if (name.length() < maxLength) {
								name += ".";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name +=".";
				}
				cursorState = 0;   
				break;
			case Canvas.KEY_NUM2:
				// Example: three quick presses of key 2 on " " give " a", then " b", then " c";
				// further presses run A, B, C, 2 and back to a. Once the timeout has run out, a
				// press appends another 'a' instead.
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '2':
							name = name.substring(0, length - 1);				
							name += "a";
							break;
						case 'a':
							name = name.substring(0, length - 1);				
							name += "b";
							break;
						case 'b':
							name = name.substring(0, length - 1);				
							name += "c";
							break;
						case 'c':
							name = name.substring(0, length - 1);				
							name += "A";
							break;
						case 'A':
							name = name.substring(0, length - 1);				
							name += "B";
							break;
						case 'B':
							name = name.substring(0, length - 1);				
							name += "C";
							break;
						case 'C':
							name = name.substring(0, length - 1);				
							name += "2";
							break;
						default:
							if (name.length() < maxLength) {
								name += "a";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name +="a";
				}
				cursorState = 0; 
				break;
			case Canvas.KEY_NUM3:
				// Keys 3 to 6 and 8 follow the same pattern as key 2, each with its own three
				// letters, their upper-case forms and its digit.
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '3':
							name = name.substring(0, length - 1);				
							name += "d";
							break;
						case 'd':
							name = name.substring(0, length - 1);				
							name += "e";
							break;
						case 'e':
							name = name.substring(0, length - 1);				
							name += "f";
							break;
						case 'f':
							name = name.substring(0, length - 1);				
							name += "D";
							break;
						case 'D':
							name = name.substring(0, length - 1);				
							name += "E";
							break;
						case 'E':
							name = name.substring(0, length - 1);				
							name += "F";
							break;
						case 'F':
							name = name.substring(0, length - 1);				
							name += "3";
							break;
						default:
							if (name.length() < maxLength) {
								name += "d";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name += "d";
				}
				cursorState = 0; 
				break;
			case Canvas.KEY_NUM4:
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '4':
							name = name.substring(0, length - 1);				
							name += "g";
							break;
						case 'g':
							name = name.substring(0, length - 1);				
							name += "h";
							break;
						case 'h':
							name = name.substring(0, length - 1);				
							name += "i";
							break;
						case 'i':
							name = name.substring(0, length - 1);				
							name += "G";
							break;
						case 'G':
							name = name.substring(0, length - 1);				
							name += "H";
							break;
						case 'H':
							name = name.substring(0, length - 1);				
							name += "I";
							break;
						case 'I':
							name = name.substring(0, length - 1);				
							name += "4";
							break;
						default:
							if (name.length() < maxLength) {
								name += "g";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name += "g";
				}
				cursorState = 0; 
				break;
			case Canvas.KEY_NUM5:
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '5':
							name = name.substring(0, length - 1);				
							name += "j";
							break;
						case 'j':
							name = name.substring(0, length - 1);				
							name += "k";
							break;
						case 'k':
							name = name.substring(0, length - 1);				
							name += "l";
							break;
						case 'l':
							name = name.substring(0, length - 1);				
							name += "J";
							break;
						case 'J':
							name = name.substring(0, length - 1);				
							name += "K";
							break;
						case 'K':
							name = name.substring(0, length - 1);				
							name += "L";
							break;
						case 'L':
							name = name.substring(0, length - 1);				
							name += "5";
							break;
						default:
							if (name.length() < maxLength) {
								name += "j";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name += "j";
				}
				cursorState = 0; 
				break;
			case Canvas.KEY_NUM6:
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '6':
							name = name.substring(0, length - 1);				
							name += "m";
							break;
						case 'm':
							name = name.substring(0, length - 1);				
							name += "n";
							break;
						case 'n':
							name = name.substring(0, length - 1);				
							name += "o";
							break;
						case 'o':
							name = name.substring(0, length - 1);				
							name += "M";
							break;
						case 'M':
							name = name.substring(0, length - 1);				
							name += "N";
							break;
						case 'N':
							name = name.substring(0, length - 1);				
							name += "O";
							break;
						case 'O':
							name = name.substring(0, length - 1);				
							name += "6";
							break;
						default:
							if (name.length() < maxLength) {
								name += "m";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name +=	"m";
				}
				cursorState = 0; 
				break;
			case Canvas.KEY_NUM7:
				if (cursorState < 9) {
					// Key 7 carries four letters, so its cycle is p q r s P Q R S 7.
					switch (lastChar[0]) {					
						case '7':
							name = name.substring(0, length - 1);				
							name += "p";
							break;
						case 'p':
							name = name.substring(0, length - 1);				
							name += "q";
							break;
						case 'q':
							name = name.substring(0, length - 1);				
							name += "r";
							break;
						case 'r':
							name = name.substring(0, length - 1);				
							name += "s";
							break;
						case 's':
							name = name.substring(0, length - 1);				
							name += "P";
							break;
						case 'P':
							name = name.substring(0, length - 1);				
							name += "Q";
							break;
						case 'Q':
							name = name.substring(0, length - 1);				
							name += "R";
							break;
						case 'R':
							name = name.substring(0, length - 1);				
							name += "S";
							break;
						case 'S':
							name = name.substring(0, length - 1);				
							name += "7";
							break;
						default:
							if (name.length() < maxLength) {
								name += "p";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name += "p";
				}
				cursorState = 0; 
				break;
				
			case Canvas.KEY_NUM8:
				if (cursorState < 9) {
					switch (lastChar[0]) {					
						case '8':
							name = name.substring(0, length - 1);				
							name += "t";
							break;
						case 't':
							name = name.substring(0, length - 1);				
							name += "u";
							break;
						case 'u':
							name = name.substring(0, length - 1);				
							name += "v";
							break;
						case 'v':
							name = name.substring(0, length - 1);				
							name += "T";
							break;
						case 'T':
							name = name.substring(0, length - 1);				
							name += "U";
							break;
						case 'U':
							name = name.substring(0, length - 1);				
							name += "V";
							break;
						case 'V':
							name = name.substring(0, length - 1);				
							name += "8";
							break;
						default:
							if (name.length() < maxLength) {
								name += "t";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name += "t";
				}
				cursorState = 0; 
				break;
			case Canvas.KEY_NUM9:
				if (cursorState < 9) {
					// Key 9 likewise cycles through w x y z W X Y Z 9 before returning to w.
					switch (lastChar[0]) {					
						case '9':
							name = name.substring(0, length - 1);				
							name += "w";
							break;
						case 'w':
							name = name.substring(0, length - 1);				
							name += "x";
							break;
						case 'x':
							name = name.substring(0, length - 1);				
							name += "y";
							break;
						case 'y':
							name = name.substring(0, length - 1);				
							name += "z";
							break;
						case 'z':
							name = name.substring(0, length - 1);				
							name += "W";
							break;
						case 'W':
							name = name.substring(0, length - 1);				
							name += "X";
							break;
						case 'X':
							name = name.substring(0, length - 1);				
							name += "Y";
							break;
						case 'Y':
							name = name.substring(0, length - 1);				
							name += "Z";
							break;
						case 'Z':
							name = name.substring(0, length - 1);				
							name += "9";
							break;
						default:
							if (name.length() < maxLength) {
								name += "w";
							}
							break;										
					}
				}
				else if (name.length() < maxLength) {
					name += "w";
				}
				cursorState = 0; 
				break;
			// Stores the name as typed, leading space included, with the score held by the
			// PlayState given to startEntry.
			case -6: // left soft key: accept the entered name
				playState.scores.addScore(name, playState.score);
				active = false;
				finish();
				break;
			case -7: // right soft key: skip the name
				// Skipping still records the score, under a fixed name.
				playState.scores.addScore("NO NAME", playState.score);
				active = false;
				finish();
				break;
		}
	}

	public void paint() {
		if(active) {
			// Draws an outer light frame, then a grey panel inset by two pixels on the left, right
			// and top, both spanning the bottom 45 pixels.
			game.bufferGraphics.setColor(199, 189, 186);
			game.bufferGraphics.fillRect(2, game.height - 45, game.width - 4, 45);
			
			game.bufferGraphics.setColor(128, 128, 128);
			game.bufferGraphics.fillRect(4, game.height - 43,
				game.width - 8, 43);
			game.bufferGraphics.setColor(255, 255, 255);
			game.bufferGraphics.drawString("Your name:", 10,
				game.height - 43, Graphics.TOP | Graphics.LEFT);
			// Labels over the two soft keys, which keyReleased maps to storing the name (left) and
			// skipping it (right).
			game.bufferGraphics.drawString("Yes", 4, game.height - 14,
				Graphics.TOP | Graphics.LEFT);
			game.bufferGraphics.drawString("No", game.width - 20,
				game.height - 14, Graphics.TOP | Graphics.LEFT);
			game.bufferGraphics.setColor(255, 255, 255);
			// An underscore cursor is shown only while idle and while there is room for another
			// character. It is appended for drawing and stripped again at once, so name is
			// unchanged after paint.
			if (name.length() < maxLength && cursorState == 9) {	
				name += "_";
				game.bufferGraphics.drawString(name, cursorPos.posX + 20, 
					cursorPos.posY + 18, Graphics.TOP | Graphics.LEFT);
				name = name.substring(0, name.length() - 1);
			}
			else {
				game.bufferGraphics.drawString(name, cursorPos.posX + 20, 
					cursorPos.posY + 18, Graphics.TOP | Graphics.LEFT);			
			}
			// Each frame advances the timeout. For example, a key press sets 0, nine paint calls
			// bring it back to 9, and the next digit key then appends.
			if (cursorState < 9) {
				cursorState++;
			}
		}
	}
	
	/**
	 * Returns control to the title screen and sets its pendingBack so its next key press is
	 * consumed.
	 */
	public void finish() {
		// pendingBack makes TitleScreen's paint show the high-score table over the cover and makes
		// its keyPressed swallow the next key, so the player sees the stored score before the menu
		// returns.
		game.state = game.titleScreen;
		game.titleScreen.pendingBack = true;
	}
}
