/*
 * Filters text logs down to their WHY marker lines and compares an oracle log against a test log
 * block by block. removeExceptWHYLOG copies only lines containing WHY and closes each WHY:TEST
 * block with WHY:OUTPUT OVER. compareFileStep runs that filter on both inputs and then runs
 * compareFile, which pairs each oracle WHY:OUTPUT block with the next test block. Inside a pair,
 * getNextUseLOG moves both scanners to their next WHYLOG line or block end and echoes other lines
 * to the shared target writer. The target gets a WHY:OUTPUT 0 or 1 verdict per oracle block, and
 * compareFile returns 1 if any block differed.
 */
package project.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Scanner;

public class TxtOutputCompare2 {
	
	/**
	 * Reads forward and returns the first line holding WHY:OUTPUT OVER or WHYLOG, or null on
	 * reaching a WHY:TEST line, echoing every other line to target_print. If input runs out, it
	 * returns the last line read, which was already echoed, or null when nothing was left.
	 */
	public static String getNextLOG(Scanner test_scanner,PrintWriter target_print) {
		String result = null;
		while (test_scanner.hasNext()) {
			result = test_scanner.nextLine();
			if (result.contains("WHY:OUTPUT OVER")){
				return result;
			}			
			if (result.contains("WHYLOG")) {
				return result;
			}
			if (result.contains("WHY:TEST")) {
				return null;
			}
			target_print.println(result);
		}
		return result;
	}
	/**
	 * Same scan as getNextLOG but with no stop on WHY:TEST, so it can run past a test header into
	 * the next block.
	 */
	public static String getNextUseLOG(Scanner test_scanner,PrintWriter target_print) {
		String result = null;
		while (test_scanner.hasNext()) {
			result = test_scanner.nextLine();
			if (result.contains("WHY:OUTPUT OVER")){
				return result;
			}			
			if (result.contains("WHYLOG")) {
				return result;
			}
			target_print.println(result);
		}
		return result;
	}
	
	public static int compareLogFile(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		// Delegates unchanged to TxtOutputCompare.compareLogFile.
		return TxtOutputCompare.compareLogFile(oracleTxtFile, testTxtFile, targetTxtFile);
	}
	
	// Keeps only lines containing "WHY" and closes every test block with "WHY:OUTPUT OVER".
	public static int removeExceptWHYLOG(String sourceTxtFile,String targetTxtFile) throws FileNotFoundException {
		File source_file = new File(sourceTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(source_file);
		PrintWriter target_print = new PrintWriter(target_file);
		int test_over=0;
		while(oracle_scanner.hasNextLine()) {
			String line = oracle_scanner.nextLine();
			if (line.contains("WHY")) {
				if (line.contains("WHY:TEST") && (test_over==1)) {
					target_print.println("WHY:OUTPUT OVER");
					test_over=0;
				}				
				target_print.println(line);
			}
			if (line.contains("WHY:TEST")) {
				test_over=1;
			}
			if (line.contains("WHY:OUTPUT OVER")) {
				test_over=0;
			}
		}
		// Closes a block still open at end of input.
		if (test_over==1) {
			target_print.println("WHY:OUTPUT OVER");
		}
		oracle_scanner.close();
		target_print.close();
		return 0;
	}
	
	public static int compareFile(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		int compare_result=0;
		File oracle_file = new File(oracleTxtFile);
		File test_file = new File(testTxtFile);
		File target_file = new File(targetTxtFile);
		Scanner oracle_scanner = new Scanner(oracle_file);
		Scanner test_scanner = new Scanner(test_file);
		PrintWriter target_print = new PrintWriter(target_file);

		while (oracle_scanner.hasNext()) {
			String line1 = oracle_scanner.nextLine();
			// Only oracle block headers start a comparison; other oracle lines are consumed
			// without being written.
			if (line1.contains("WHY:OUTPUT") && !line1.contains("WHY:OUTPUT OVER")) {
				int is_paired = 0;
				while (test_scanner.hasNext()) {
					String line2 = test_scanner.nextLine();
					// Test lines before the matching header are echoed to the target in the else
					// branch.
					if (line2.contains("WHY:OUTPUT")) {
						is_paired = 1;
						int is_output_same = 0;
						// A value of 1 means the block differs, and a different header alone is
						// enough to mark it.
						if (!line1.equals(line2)) {
							is_output_same = 1;
						}
						String line11 = getNextUseLOG(oracle_scanner,target_print);
						String line22 = getNextUseLOG(test_scanner,target_print);
						// Walks both blocks in step, comparing the n-th WHYLOG line of each;
						// oracle WHYLOG x against test WHYLOG y sets the flag and later writes
						// WHY:OUTPUT 1.
						while ((!line11.contains("WHY:OUTPUT OVER")) && (!line22.contains("WHY:OUTPUT OVER"))) {
							System.out.println("line11:"+line11+"====line22:"+line22);
							if (!line11.equals(line22)) {
								is_output_same = 1;
								System.out.println("line11 is different from line22");
							}
							line11 = getNextUseLOG(oracle_scanner,target_print);
							line22 = getNextUseLOG(test_scanner,target_print);
						}
						// One side ended first: skip the rest of the other side's block.
						if (line11.contains("WHY:OUTPUT OVER")) {
							if (!line22.contains("WHY:OUTPUT OVER")) {
								is_output_same = 1;
								line22 = getNextUseLOG(test_scanner,target_print);
								while (!line22.contains("WHY:OUTPUT OVER")) {
									line22 = getNextUseLOG(test_scanner,target_print);
								}
							}
						} else {
							if (!line11.contains("WHY:OUTPUT OVER")) {
								if (line22.contains("WHY:OUTPUT OVER")) {
									is_output_same = 1;
									line11 = getNextUseLOG(oracle_scanner,target_print);
									while (!line11.contains("WHY:OUTPUT OVER")) {
										line11 = getNextUseLOG(oracle_scanner,target_print);
									}
								}
							}
						}
						// Either branch breaks back to the outer loop, so the next oracle header
						// pairs with the following test block.
						if (is_output_same==0) {
							target_print.println("WHY:OUTPUT 0");
							break;
						} else {
							target_print.println("WHY:OUTPUT 1");
							compare_result=1;
							break;
						}
					} else {
						target_print.println(line2);
					}					
				}
				// An oracle block with no test block left is a change too.
				if (is_paired==0) {
					target_print.println("WHY:OUTPUT 1");
					compare_result=1;
				}
			}

			
		}

		
		oracle_scanner.close();
		test_scanner.close();
		target_print.close();
		return compare_result;
	}
	
	public static int compareFileStep(String oracleTxtFile,String testTxtFile,String targetTxtFile) throws FileNotFoundException {
		// Both filtered copies are written next to the inputs before comparing.
		removeExceptWHYLOG(oracleTxtFile, oracleTxtFile.replaceFirst("(\\.txt)?$", "2.txt"));
		removeExceptWHYLOG(testTxtFile, testTxtFile.replaceFirst("(\\.txt)?$", "2.txt"));
		// The filtered copies replace a trailing ".txt" with "2.txt", or add "2.txt", so "run.txt"
		// becomes "run2.txt" and "run" becomes "run2.txt".
		int result = compareFile(oracleTxtFile.replaceFirst("(\\.txt)?$", "2.txt"), testTxtFile.replaceFirst("(\\.txt)?$", "2.txt"),targetTxtFile);
		return result;
	}
	
	public static void main(String[] args) throws FileNotFoundException {
		
		String sourceTxtFile = "F:/GD/B.txt";
		String targetTxtFile = "F:/GD/B2.txt";
		// Only filters one fixed file; no comparison is run.
		removeExceptWHYLOG(sourceTxtFile, targetTxtFile);
		
		System.out.println("Successful!");
	}

}
