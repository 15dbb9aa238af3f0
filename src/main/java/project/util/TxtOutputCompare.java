/*
 * Compares a test run's log against an oracle log, both text files whose marker lines contain
 * "WHY:TEST" for a test block, "WHY:OUTPUT" to open a section, "WHY:OUTPUT OVER" to close it and
 * "WHYLOG" for a branch log. Most compare methods open both files with Scanners and the target
 * with a PrintWriter, read them forward in step, write a "WHY:OUTPUT 0" or "WHY:OUTPUT 1" verdict
 * per paired section and return 1 once any section changed. Because the scanners only move
 * forward, the order of nextLine calls across nested loops decides which lines get paired.
 * getNextLOG and the moveNextTest methods are the shared cursor steps.
 */
package project.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Scanner;

public class TxtOutputCompare {

	/**
	 * Reads test lines, copying each plain one to the target, until one contains "WHY:OUTPUT OVER"
	 * or "WHYLOG", which is returned uncopied; a "WHY:TEST" line is consumed and yields null. At
	 * end of input the last line read comes back, already copied, or null if nothing was left.
	 */
	public static String getNextLOG(Scanner test_scanner,PrintWriter target_print) {
		String result = null;
		while(test_scanner.hasNext()) {
			result = test_scanner.nextLine();
			if(result.contains("WHY:OUTPUT OVER"))
				return result;
			else if(result.contains("WHYLOG"))
				return result;
			else if(result.contains("WHY:TEST"))
				return null;
			target_print.println(result);
		}
		return result;
	}
	/**
	 * Discards oracle lines up to and including the next one containing "WHY:TEST", returning 1,
	 * or 0 when the file ends first; discarded lines go only to standard output.
	 */
	public static int moveNextTest1(Scanner oracle_scanner) {
		String result=null;
		System.out.println("in move");
		while(true) {
			if(!oracle_scanner.hasNextLine()) {
				return 0;
			}
			result = oracle_scanner.nextLine();
			System.out.println("---------------result1:"+result);
			if(result.contains("WHY:TEST")) {
				System.out.println("---------------result11:"+result);
				return 1;
			}
		}
	}
	/**
	 * Same step as moveNextTest1, applied to the test scanner.
	 */
	public static int moveNextTest2(Scanner test_scanner) {
		String result=null;
		System.out.println("in move2");
		while(true) {
			if(!test_scanner.hasNextLine()) {
				return 0;
			}
			result = test_scanner.nextLine();
			System.out.println("---------------result2:"+result);
			if(result.contains("WHY:TEST")) {
				System.out.println("---------------result22:"+result);
				return 1;
			}
		}
	}
	/**
	 * For each "WHY:TEST" found in the test file, the oracle is advanced past its next "WHY:TEST"
	 * line, and the oracle's return value is ignored. Nothing is compared or written, so the
	 * target is left empty and 0 comes back.
	 */
	public static int compareLogFile2(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int result_compare = 0;
		int test_i_compare = 0;
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);
		while(moveNextTest2(test_scanner)==1) {
			System.out.println("!!!!!!!!!!!!");
			moveNextTest1(oracle_scanner);
			System.out.println("!!!!!!!!!!!!2");
		}
		oracle_scanner.close();    
     	test_scanner.close();
     	target_print.close();
     	return result_compare;
	}
	/**
	 * For each pair of test blocks it writes "WHY:TEST:", then matches each oracle WHYLOG line
	 * against the next test marker line. Test lines in between are copied to the target. It stops
	 * when either file has no "WHY:TEST" left, with 1 if the test file ran out first.
	 */
	public static int compareLogFile(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int result_compare = 0;
		int test_i_compare = 0;
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);
		//oracle遍历完停止，test没有用完时直接输出
		while(true) {
			if(moveNextTest1(oracle_scanner)!=1)
					break;
			System.out.println("!!!!!!!!!!!!");
			if(moveNextTest2(test_scanner)!=1) {
				result_compare = 1;
				break;
			}
			target_print.println("WHY:TEST:");
			System.out.println("!!!!!!!!!!!!2");
			while(true) {
				// Reset per block, while result_compare keeps any earlier change.
				test_i_compare=0;			
				// Reads the oracle block until its closing line or end of file; it does not stop
				// at "WHY:TEST", so a block without a close runs on into the following ones.
				while(oracle_scanner.hasNext()) {
					String line1 = oracle_scanner.nextLine();
					if(line1.contains("WHY OUTPUT OVER")) {
						break;
					}
					else if(line1.contains("WHY")) {
						if(!line1.contains("WHY:OUTPUT"))
							System.out.println(line1);
					}
					// Each oracle branch log is paired with the next test line getNextLOG stops
					// at, so an extra or missing test branch log shifts the pairing and marks the
					// block changed; a null from a test "WHY:TEST" never equals.
					if(line1.contains("WHYLOG")) {
						String line2 = getNextLOG(test_scanner, target_print);
						System.out.println(line1+"----------"+line2);
						if(!line1.equals(line2)) {
							System.out.println(line1+"----------"+line2);
							test_i_compare = 1;
							result_compare = 1;
						}					     									
					}
					// The oracle close must meet the test close: oracle WHYLOG a then close,
					// against test WHYLOG a, WHYLOG b, close, pairs the close with WHYLOG b and
					// writes "WHY:OUTPUT 1".
					if(line1.contains("WHY:OUTPUT OVER")) {
						String line2 = getNextLOG(test_scanner, target_print);
						if(!line1.equals(line2)) {
							test_i_compare = 1;
							result_compare = 1;
						}
						if(test_i_compare==0) {
							target_print.println("WHY:OUTPUT 0");
							break;
						}
						else {
							target_print.println("WHY:OUTPUT 1");
							break;
						}
					}
				}
				break;
			}
			
		}
		
		oracle_scanner.close();    
     	test_scanner.close();
     	target_print.close();
     	return result_compare;
	}
	/**
	 * For each oracle "WHY:OUTPUT" line, test lines are copied to the target up to the next test
	 * "WHY:OUTPUT" line. The two sections are then compared line by line, and "WHY:OUTPUT 0" or
	 * "WHY:OUTPUT 1" is written, as it is for an oracle section with no test section left. Both
	 * files must close every section with "WHY:OUTPUT OVER", or nextLine throws
	 * NoSuchElementException.
	 */
	public static int compareFile(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int compare_result = 0;//0 no_change 1 change
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);
		while(true) {
			while(oracle_scanner.hasNext()) {
				String line1 = oracle_scanner.nextLine();
				// An opener contains "WHY:OUTPUT" but not the close; oracle lines outside sections
				// are skipped and not written.
				if(line1.contains("WHY:OUTPUT") && !line1.contains("WHY:OUTPUT OVER")) {
					int is_paired = 0;
					// Test lines before the next test opener are copied to the target as they are
					// read.
					while(test_scanner.hasNext()) {
						String line2 = test_scanner.nextLine();
						if(line2.contains("WHY:OUTPUT")) {
							is_paired = 1;
							int is_output_same = 0;// 0 not_change 1 change
							// The opener lines are compared too, so differing text after the
							// marker counts as a change.
							if(!line1.equals(line2))
								is_output_same = 1;
							// An empty section reads its close here, and a section with no
							// following line throws NoSuchElementException.
							String line11 = oracle_scanner.nextLine();
							String line22 = test_scanner.nextLine();
							// Body lines are compared in lockstep until either side reaches its
							// close.
							while(true) {
								if(line11.contains("WHY:OUTPUT OVER")||line22.contains("WHY:OUTPUT OVER")) {
									break;
								}
								System.out.println("line11:"+line11+"====line22:"+line22);
								if(!line11.equals(line22)) {
									is_output_same = 1;
									System.out.println("line11 is different from line22");
								}											     									
								line11 = oracle_scanner.nextLine();
								line22 = test_scanner.nextLine();
							}
								// One side closed first: the other side's remaining lines are
								// skipped up to its own close and the section is changed. Oracle
								// a, b, close against test a, b, c, close breaks on close against
								// c, skips c and writes 1.
								if(line11.contains("WHY:OUTPUT OVER")) {
									if(!line22.contains("WHY:OUTPUT OVER")) {
										is_output_same = 1;
										line22 = test_scanner.nextLine();
										while(!line22.contains("WHY:OUTPUT OVER")) {
											line22 = test_scanner.nextLine();
										}
									}  	
								}
								else if(!line11.contains("WHY:OUTPUT OVER")) {
									if(line22.contains("WHY:OUTPUT OVER")) {
										is_output_same = 1;
										line11 = oracle_scanner.nextLine();
										while(!line11.contains("WHY:OUTPUT OVER")) {
											line11 = oracle_scanner.nextLine();
										}
									}  									
								}
							
							if(is_output_same==0) {
								target_print.println("WHY:OUTPUT 0");
								break;
							}
							else {
								target_print.println("WHY:OUTPUT 1");
								compare_result = 1;
								break;
							}
						}
						else {
							target_print.println(line2);
						}
					}
					// No test opener was left; every remaining test line has already been copied.
					if(is_paired==0) {
						target_print.println("WHY:OUTPUT 1");
						compare_result = 1;
					}
				}						
			}
			break;
		}
		oracle_scanner.close();    
     	test_scanner.close();
     	target_print.close();
     	return compare_result;
	}
	/**
	 * Same flow as compareFile, but within a section only WHYLOG lines are compared and other
	 * lines are skipped. Running out of test input mid-section counts as a change, and so does an
	 * oracle section with no test section left.
	 */
	public static int compareFileExceptBranchLog(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int compare_result = 0;//0 no_change 1 change
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);
		while(true) {
			while(oracle_scanner.hasNext()) {
				String line1 = oracle_scanner.nextLine();
				System.out.println("oracle line:"+line1);
				if(line1.contains("WHY:OUTPUT") && !line1.contains("WHY:OUTPUT OVER")) {
					int is_paired = 0;
					while(test_scanner.hasNext()) {
						String line2 = test_scanner.nextLine();						
						if(line2.contains("WHY:OUTPUT")) {
							is_paired = 1;
							int is_output_same = 0;// 0 not_change 1 change
							// Set when test input ends inside a section; it carries a change and
							// keeps the overrun skip below from reading the test further.
							int test_over = 0;
							if(!line1.equals(line2))
								is_output_same = 1;
							String line11 = oracle_scanner.nextLine();
							String line22 = test_scanner.nextLine();
							while(true) {
								if(line11.contains("WHY:OUTPUT OVER")||line22.contains("WHY:OUTPUT OVER")) {
									break;
								}
								System.out.println(line11+"-2-2-2-2-2-2-2-"+line22);
								// skip to the next branch log line, or the closing line, on each side
								while(!line11.contains("WHYLOG") && !line11.contains("WHY:OUTPUT OVER")) {
									line11 = oracle_scanner.nextLine();
								}								
								// Same skip on the test side, but the test may end here, which
								// marks the change.
								while(!line22.contains("WHYLOG") && !line22.contains("WHY:OUTPUT OVER")) {
									System.out.println("LOG1:"+line22);
									if(!test_scanner.hasNextLine()){
										is_output_same = 1;
										test_over = 1;
										break;
									}
									line22 = test_scanner.nextLine();
								}
								if(test_over==1)
									break;
								if(line11.contains("WHY:OUTPUT OVER")||line22.contains("WHY:OUTPUT OVER"))
									break;
								System.out.println(line11+"-------------"+line22);
								// Only the paired branch log lines are compared; the lines in
								// between are never checked.
								if(!line11.equals(line22)) {
									is_output_same = 1;
									System.out.print("line11 is different from line22");
									System.out.println("line11:"+line11+"====line22:"+line22);
								}
								// Both sides then step one line and skip to the next line
								// containing "WHY", which the loop head or the branch log skips
								// then handle.
								line11 = oracle_scanner.nextLine();
								if(!test_scanner.hasNextLine()){
									is_output_same = 1;
									test_over = 1;
									break;
								}
								line22 = test_scanner.nextLine();
								while(!line11.contains("WHY")) {
									line11 = oracle_scanner.nextLine();
								}								
								while(!line22.contains("WHY")) {
									System.out.println("LOG2:"+line22);
									if(!test_scanner.hasNextLine()){
										is_output_same = 1;
										test_over = 1;
										break;
									}
									line22 = test_scanner.nextLine();
								}			
								if(test_over==1)
									break;
							}
								// Overrun handling as in compareFile. Oracle WHYLOG x, close
								// against test WHYLOG x, WHYLOG y, close: x matches, then the
								// close meets WHYLOG y, so the test is skipped to its close and 1
								// is written.
								if(line11.contains("WHY:OUTPUT OVER")) {
									if(!line22.contains("WHY:OUTPUT OVER") && test_over==0) {
										is_output_same = 1;
										line22 = test_scanner.nextLine();
										while(!line22.contains("WHY:OUTPUT OVER")) {
											line22 = test_scanner.nextLine();
										}
									}  	
								}
								else if(!line11.contains("WHY:OUTPUT OVER")) {
									if(line22.contains("WHY:OUTPUT OVER")) {
										is_output_same = 1;
										line11 = oracle_scanner.nextLine();
										while(!line11.contains("WHY:OUTPUT OVER")) {
											line11 = oracle_scanner.nextLine();
										}
									}  									
								}
							
							if(is_output_same==0) {
								target_print.println("WHY:OUTPUT 0");
								System.out.println("WHY:OUTPUT 0");
								break;
							}
							else {
								target_print.println("WHY:OUTPUT 1");
								System.out.println("WHY:OUTPUT 1");
								compare_result = 1;
								break;
							}
						}
						else {
							target_print.println(line2);
						}
					}
					if(is_paired==0) {
						target_print.println("WHY:OUTPUT 1");
						compare_result = 1;
					}
				}						
			}
			break;
		}
		oracle_scanner.close();   
	 	test_scanner.close();
	 	target_print.close();
	 	return compare_result;
	}
	/**
	 * Like compareFileExceptBranchLog, but a test block cut short by "WHY:TEST" or by end of file
	 * counts as a change, and so does a branch log that only one side's section has. Running out
	 * of test input before an opening marker ends the whole comparison with 1.
	 */
	public static int compareFileExceptBranchLogWithException(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int compare_result = 0;//0 no_change 1 change
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);
		while(true) {
			while(oracle_scanner.hasNext()) {
				// Per-section flags: testi_over marks test input ending or reaching "WHY:TEST",
				// testi_compare a change.
				int testi_over = 0;
				int testi_compare = 0;
				String line1 = oracle_scanner.nextLine();
				String line2 = "";
				// One test line is read before the oracle opener is sought, and the test scan
				// below starts from it; with the test file exhausted line2 stays empty.
				if(test_scanner.hasNext())
					line2 = test_scanner.nextLine();
				System.out.println("oracle line:"+line1+" "+line2);
				// Advances the oracle to its next opener; at end of file without one, nothing is
				// written for this pass.
				while(oracle_scanner.hasNext() && !(line1.contains("WHY:OUTPUT") && !line1.contains("WHY:OUTPUT OVER"))) {
					line1 = oracle_scanner.nextLine();
					if(line1.contains("WHY:OUTPUT") && !line1.contains("WHY:OUTPUT OVER")) {
						break;
					}
				}
				System.out.println("TEST: "+line1+"====="+line2);
				if(line1.contains("WHY:OUTPUT") && !line1.contains("WHY:OUTPUT OVER")) {
					while(test_scanner.hasNext() && (!line2.contains("WHY:OUTPUT")||line2.contains("WHY:OUTPUT OVER"))) {
						line2 = test_scanner.nextLine();	
					}
					// This also ends everything when the test opener found is the file's last
					// line.
					if(test_scanner.hasNext()==false) {
						compare_result = 1;
						break;
					}
					// Unlike compareFile, the opener lines are not compared and no test lines are
					// copied; the target gets verdicts only.
					if(line2.contains("WHY:OUTPUT") && !line2.contains("WHY:OUTPUT OVER")) {
						while(true) {
							if(line1.contains("WHY:OUTPUT OVER") && line2.contains("WHY:OUTPUT OVER")) {
								break;
							}
							// skip to the next branch log line, or the closing line, on each side
							while(!line1.contains("WHYLOG") && !line1.contains("WHY:OUTPUT OVER")) {
								line1 = oracle_scanner.nextLine();
							}								
							// On the test side the close must equal "WHY:OUTPUT OVER" exactly,
							// where the oracle side only needs to contain it.
							while(!line2.contains("WHYLOG") && !line2.equals("WHY:OUTPUT OVER")) {
								if(!test_scanner.hasNext()) {
									testi_compare = 1;
									testi_over = 1;
									break;
								}
								line2 = test_scanner.nextLine();
								if(line2.equals("WHY:OUTPUT OVER")) {
									break;
								}
								System.out.println("-----------LOG1:"+(line2.equals("WHY:OUTPUT OVER"))+line2);
							}
								if(line2.equals("WHY:OUTPUT OVER")) {
									// The test section closed: a change unless the oracle's did too.
									if(!line1.contains("WHY:OUTPUT OVER"))
										testi_compare = 1;
									break;
								}
								// The oracle closed while the test side did not: a change.
								if(line1.contains("WHY:OUTPUT OVER")) {
									testi_compare = 1;
									break;
								}
								if(line2.contains("WHY:TEST") || testi_over==1) {
									testi_compare = 1;
									testi_over = 1;
									break;
								}
								System.out.println("-----------LOG2:"+line2);

							// A mismatched pair marks a change but the section keeps going, so
							// later lines are still consumed up to the close.
							if(!line1.equals(line2)) {
								testi_compare = 1;
								System.out.println("line1 is different from line2");
								System.out.println("line1:"+line1+"====line2:"+line2);
							
							}
							// The oracle steps to its next line containing "WHY"; it must have
							// one, or nextLine throws NoSuchElementException.
							line1 = oracle_scanner.nextLine();
							while(!line1.contains("WHY")) {
								line1 = oracle_scanner.nextLine();
							}		
							// A new test opener here ends the section with the verdict so far,
							// that opener already consumed.
							if(test_scanner.hasNext()) {
								line2 = test_scanner.nextLine();	
								if(line2.contains("WHY:OUTPUT") && !line2.contains("WHY:OUTPUT OVER"))
									break;
							}
							else {
								testi_compare = 1;
								testi_over = 1;
							}
							// Skips test lines to the next one containing "WHY"; end of input
							// there marks the change and ends the section.
							while(!line2.contains("WHY")) {
								System.out.println("-----------LOG3:"+line2);
								if(test_scanner.hasNext()==false) {
									System.out.println("end");
									testi_compare = 1;
									testi_over = 1;
									break;
								}
								line2 = test_scanner.nextLine();	
							}
							if(line2.contains("WHY:TEST")) {
								testi_compare = 1;
								testi_over = 1;
								break;
							}
							if(testi_over== 1) {
								break;
							}
						}					
						
						// One verdict per oracle section that was paired with a test opener.
						if(testi_compare==0) {
							target_print.println("WHY:OUTPUT 0");
							System.out.println("WHY:OUTPUT 0");
						}
						else {
							target_print.println("WHY:OUTPUT 1");
							System.out.println("WHY:OUTPUT 1");
							compare_result = 1;
						}
						
					}
					
				}						
			}
			break;
		}
		oracle_scanner.close();   
	 	test_scanner.close();
	 	target_print.close();
	 	return compare_result;
	}
	/**
	 * Copies selected oracle lines to the target. The test file is read but never compared, and 0
	 * is always returned. Each pass needs a later oracle line containing "WHY:TEST", or nextLine
	 * throws.
	 */
	public static int compareFileExceptBranchLogWithExceptionAll(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int compare_result = 0;//0 no_change 1 change
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);
		while(true) {
			while(oracle_scanner.hasNext()) {
				String line1 = oracle_scanner.nextLine();
				// Skips oracle lines to the next "WHY:TEST"; nextLine throws if none is left.
				while(!line1.contains("WHY:TEST")) {
					line1 = oracle_scanner.nextLine();
				}
				// nextLine throws once the test file is exhausted; otherwise the test scans to its
				// next "WHY:TEST" or end.
				String line2 = test_scanner.nextLine();
				while(test_scanner.hasNext() && !line2.contains("WHY:TEST")) {
					line2 = test_scanner.nextLine();
				}
				target_print.println(line1);
				line1 = oracle_scanner.nextLine();
				// Skips only lines containing "WHY:OUTPUT OVER" and not "WHYLOG"; any other line
				// stops the scan.
				while(!line1.contains("WHYLOG") && line1.contains("WHY:OUTPUT OVER")) {
					line1 = oracle_scanner.nextLine();
				}
				// That line is written when it has "WHY" but not "WHY:OUTPUT", as a "WHYLOG" line
				// would.
				if(line1.contains("WHY") && !line1.contains("WHY:OUTPUT")) {
					target_print.println(line1);
				}
			}
			break;
		}
		oracle_scanner.close();   
	 	test_scanner.close();
	 	target_print.close();
	 	return compare_result;
	}
	/**
	 * Runs compareLogFile2 on three fixed paths and reports success once it returns.
	 */
	public static void main(String[] args) throws FileNotFoundException {
		//输入一个oracleTxt 和testTxt 和outputTxt
    	TxtOutputCompare.compareLogFile2("F:/GD/oracle_out.txt", "F:/GD/test_out.txt", "F:/GD/C.txt");
    	System.out.println("Successful!");
    } 

}
