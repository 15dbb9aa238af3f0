/*
 * Checks the util classes on small files: the branch and test count of a compressed sheet, the
 * .java finder, ten distinct random numbers, and the TxtOutputCompare and TxtOutputCompare2
 * comparisons. Logs are built from WHY:TEST, WHY:OUTPUT, WHYLOG and WHY:OUTPUT OVER lines by block
 * or by the tokens of log, and verdicts reads back the digit each comparison writes on every
 * WHY:OUTPUT line of its target. Through the Compare interface every method is held to one
 * contract: 1 and a marked test when a test differs, 0 and all zeros when the files match.
 */
package project.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static project.TestFiles.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import project.caculator.ExcelLog;

public class UtilTest {

	static final String[] ORACLE = block("a", "b", "c", "d", "e", "f");
	/**
	 * Only the fourth log, the second of test 1, differs, so the verdicts expected are 010.
	 */
	static final String[] MUTANT = block("a", "b", "c", "X", "e", "f");

	/** Three tests, each an output section with two branch log lines. */
	static String[] block(String... logs) {
		// Each test takes five lines, so test t starts at 5 * t and three tests fill 15.
		String[] lines = new String[15];
		for (int t = 0; t < 3; t++) {
			String[] test = {"WHY:TEST", "WHY:OUTPUT", "WHYLOG " + logs[2 * t], "WHYLOG " + logs[2 * t + 1], "WHY:OUTPUT OVER"};
			System.arraycopy(test, 0, lines, 5 * t, 5);
		}
		return lines;
	}

	@Test
	public void excelUtilCountsBranchesAndTests() throws Exception {
		sheet("F:/GD/out_0_AODU_1.xls", "0 1 2 0", "1 1 3 0", "0 1 0 1");
		ExcelLog.logFileCompress(new java.io.File("F:/GD/out_0_AODU_1.xls"), 3, 3);
		// Branch 1 is 1 in every test and is dropped by the compress, leaving 2 branch columns
		// over 3 tests.
		assertEquals("BranchNum:2\nTestNum:3\n", out(() -> ExcelUtil.main(new String[0])));
	}

	@Test
	public void getTargetFileListsTheJavaFiles() throws Exception {
		write("D:/mutation/result/C_after/traditional_mutants/void_m()/AOIS_1/C.java", "class C {}");
		write("D:/mutation/result/C_after/traditional_mutants/void_m()/AOIS_1/C.class", "");
		String printed = out(() -> GetTargetFile.main(new String[0]));
		// The .class file beside it is not listed: one line, the name, an arrow and the path.
		assertTrue(printed, printed.matches("C\\.java->.*AOIS_1.C\\.java\n"));
	}

	@Test
	public void randomAllDifferentGivesTenDistinctNumbers() throws Exception {
		String[] numbers = out(() -> RandomAllDifferent.main(new String[0])).trim().split(" ");
		Set<Integer> seen = new HashSet<Integer>();
		for (String number : numbers) {
			int n = Integer.parseInt(number);
			assertTrue(n >= 0 && n <= 50);
			seen.add(n);
		}
		// Ten distinct values mean no number was drawn twice.
		assertEquals(10, seen.size());
	}

	@Test
	public void txtOutputCompareMainStepsThroughTheTests() throws Exception {
		write("F:/GD/oracle_out.txt", ORACLE);
		write("F:/GD/test_out.txt", MUTANT);
		assertTrue(out(() -> TxtOutputCompare.main(new String[0])).endsWith("Successful!\n"));
		assertEquals("", read("F:/GD/C.txt"));
	}

	interface Compare {
		int run(String oracle, String test, String target) throws Exception;
	}

	@Test
	public void everyComparisonMarksOnlyTheChangedTest() throws Exception {
		write("F:/cmp/o.txt", ORACLE);
		write("F:/cmp/t.txt", MUTANT);
		// The first ten lines are tests 0 and 1, so this file lacks test 2.
		write("F:/cmp/short.txt", Arrays.copyOf(ORACLE, 10));
		String o = "F:/cmp/o.txt", t = "F:/cmp/t.txt", c = "F:/cmp/c.txt";
		Compare[] compares = {TxtOutputCompare::compareLogFile, TxtOutputCompare2::compareLogFile,
				TxtOutputCompare::compareFile, TxtOutputCompare::compareFileExceptBranchLog,
				TxtOutputCompare::compareFileExceptBranchLogWithException, TxtOutputCompare2::compareFile,
				TxtOutputCompare2::compareFileStep};
		for (Compare compare : compares) {
			assertEquals(1, compare.run(o, t, c));
			assertEquals("010", verdicts(c));
			assertEquals(0, compare.run(o, o, c));
			// The same target is reused, so 000 after 010 shows each run rewrites it rather than
			// adding to it.
			assertEquals("000", verdicts(c));
			// A test file that lacks the last test is a change.
			assertEquals(1, compare.run(o, "F:/cmp/short.txt", c));
		}
		// Copies without a .txt ending get their own name and leave the inputs whole.
		write("F:/cmp/o", ORACLE);
		write("F:/cmp/t", MUTANT);
		assertEquals(1, TxtOutputCompare2.compareFileStep("F:/cmp/o", "F:/cmp/t", c));
		assertEquals("010", verdicts(c));
		assertEquals(read(o), read("F:/cmp/o"));
	}

	/** Log lines from tokens: T a test, O<n> an opening, V a closing, -x the plain line x, else a branch log. */
	static String[] log(String tokens) {
		String[] lines = tokens.split(" ");
		for (int i = 0; i < lines.length; i++) {
			String t = lines[i];
			// Exact tokens are tested before prefixes, so a branch log token may not be T or V or
			// start with O or -.
			lines[i] = t.equals("T") ? "WHY:TEST" : t.equals("V") ? "WHY:OUTPUT OVER"
					: t.startsWith("O") ? "WHY:OUTPUT " + t.substring(1) : t.startsWith("-") ? t.substring(1) : "WHYLOG " + t;
		}
		return lines;
	}

	static void assertCompare(Compare compare, String oracle, String test, String verdicts) throws Exception {
		write("F:/cmp/o3.txt", log(oracle));
		write("F:/cmp/t3.txt", log(test));
		// The message names the oracle and test tokens, which tells which case failed.
		assertEquals(oracle + " / " + test, 1, compare.run("F:/cmp/o3.txt", "F:/cmp/t3.txt", "F:/cmp/c3.txt"));
		assertEquals(oracle + " / " + test, verdicts, verdicts("F:/cmp/c3.txt"));
	}

	@Test
	public void branchLogComparisonsKeepTheSectionsPaired() throws Exception {
		Compare except = TxtOutputCompare::compareFileExceptBranchLog;
		// A differing opening, a section without branch logs, a test file that ends after a log.
		assertCompare(except, "T O1 a b V T O2 c d V", "T O9 a b V T O8 c d V", "11");
		// The plain line -x leaves the first section without a branch log; only the second, where
		// d became X, is marked.
		assertCompare(except, "T O1 -x V T O2 c d V", "T O1 -x V T O2 c X V", "01");
		assertCompare(except, "T O1 a b V", "T O1 a", "1");

		Compare exception = TxtOutputCompare::compareFileExceptBranchLogWithException;
		// The first line, and the line after a closing one, may open a section.
		assertCompare(exception, "O1 a V O2 b V", "O1 a V O2 X V", "01");
		// A test section with fewer or more branch logs; a section without any; a cut test file.
		assertCompare(exception, "T O1 a b V T O2 c V", "T O1 a V T O2 c V", "10");
		assertCompare(exception, "T O1 a V T O2 c V", "T O1 a b V T O2 c V", "10");
		assertCompare(exception, "T O1 -x V T O2 c V", "T O1 -x V T O2 X V", "01");
		// The cut test file has a plain line where the oracle has its branch log a.
		assertCompare(exception, "T O1 a V", "T O1 -x", "1");
	}

	/** The 0/1 of each "WHY:OUTPUT n" line of the target, in order. */
	static String verdicts(String target) throws Exception {
		StringBuilder verdicts = new StringBuilder();
		for (String line : read(target).split("\n"))
			if (line.matches("WHY:OUTPUT \\d"))
				verdicts.append(line.substring("WHY:OUTPUT ".length()));
		return verdicts.toString();
	}

	@Test
	public void compareAllCopiesTheOracleTests() throws Exception {
		write("F:/cmp/o2.txt", "WHY:TEST", "WHYLOG x", "WHY:TEST", "WHYLOG y");
		assertEquals(0, TxtOutputCompare.compareFileExceptBranchLogWithExceptionAll("F:/cmp/o2.txt", "F:/cmp/o2.txt", "F:/cmp/c2.txt"));
		// With no WHY:OUTPUT lines nothing is marked and the target holds the oracle's lines
		// unchanged.
		assertEquals("WHY:TEST\nWHYLOG x\nWHY:TEST\nWHYLOG y\n", read("F:/cmp/c2.txt"));
	}

	@Test
	public void txtOutputCompare2MainKeepsTheLogLinesAndClosesEachTest() throws Exception {
		write("F:/GD/B.txt", "WHY:TEST", "plain output", "WHYLOG 1", "WHY:TEST", "WHYLOG 2", "WHY:OUTPUT OVER", "WHY:TEST");
		out(() -> TxtOutputCompare2.main(new String[0]));
		// The plain line is dropped, a closing is added before the second WHY:TEST, the second
		// test keeps its own, and the last, empty test is closed at the end.
		assertEquals("WHY:TEST\nWHYLOG 1\nWHY:OUTPUT OVER\nWHY:TEST\nWHYLOG 2\nWHY:OUTPUT OVER\nWHY:TEST\nWHY:OUTPUT OVER\n",
				read("F:/GD/B2.txt"));
	}
}
