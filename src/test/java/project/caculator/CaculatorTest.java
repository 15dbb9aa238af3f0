/*
 * Runs the caculator code on small spreadsheets made through TestFiles.sheet, then checks what the
 * mains print, the arrays the scoring methods return and the rows of the workbooks they write. The
 * scoring tests share FIVE, whose last column holds each test's output, and expect the greedy
 * search to stop on or mark test 2. Each test writes its own inputs at the fixed paths the
 * argument-less mains read, before running them.
 */
package project.caculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static project.TestFiles.*;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class CaculatorTest {

	/** 5 branches; only test 2 reveals the mutant. */
	static final String[] FIVE = {"1 0 1 0 0 0", "0 0 1 1 1 0", "1 1 0 1 0 1"};

	@Test
	public void caculateTestScoreMainEndsAtTheRevealingTest() throws Exception {
		sheet("E:/excel5.xls", FIVE);
		// The printed 0 0 1 is the output column of FIVE, test by test.
		String printed = out(() -> CaculateTestScore.main(new String[0]));
		// Whatever the random first test, the greedy run ends on test 2.
		assertTrue(printed, printed.trim().matches("(?s)output:\n0 0 1 first_choose:.*2\nEnd point!Success!"));
	}

	@Test
	public void scoreCountsTheCombinationsNoChosenTestHas() throws Exception {
		CaculateTestScore lp = new CaculateTestScore(2, 5);
		lp.set_way(2);
		lp.init();
		// Test 0 becomes the one chosen test, so each later score counts only the branch pairs
		// whose values differ from it.
		lp.add_chose(new int[] {1, 0, 1, 0, 0}, 0);
		// Differs on branches 0, 3 and 4: every pair but (1,2).
		assertEquals(9, lp.caculate_score(new int[] {0, 0, 1, 1, 1}));
		lp.add_branchtoskip(0);
		// Skipping branch 0 drops its four pairs, (0,1) to (0,4), each of which differed, so 9
		// falls to 5.
		assertEquals(5, lp.caculate_score(new int[] {0, 0, 1, 1, 1}));

		// Branch indices past 9 travel as characters beyond '9'.
		lp = new CaculateTestScore(2, 12);
		lp.set_way(2);
		lp.init();
		lp.add_chose(new int[12], 0);
		int[] next = new int[12];
		next[11] = 1;
		// Against the all-zero chosen test only branch 11 differs, and each of the 11 pairs
		// holding it counts.
		assertEquals(11, lp.caculate_score(next));
	}

	@Test
	public void allListMarksTheRevealingTestAndFollowsTheGreedyOrder() throws Exception {
		sheet("F:/score/five.xls", FIVE);
		// From test 2, test 1 adds 10 new pairs and test 0 only 9.
		assertArrayEquals(new int[] {2, -1, 1, 0},
				CaculateTestScore.caculateScoreStepWithFirstSetArrayNoStopAllListNaive(2, "F:/score/five.xls", 3, 5, 2, new int[0]));
		// With no revealing test the list follows a leading -1; the repeat of test 0 adds nothing
		// and is never chosen.
		sheet("F:/score/none.xls", "1 0 1 0 0 0", "0 0 1 1 1 0", "1 0 1 0 0 0");
		// Both lists hold one entry more than the three tests, and an unchosen test leaves -1 in
		// the last slot.
		assertArrayEquals(new int[] {-1, 0, 1, -1},
				CaculateTestScore.caculateScoreStepWithFirstSetArrayNoStopAllListNaive(0, "F:/score/none.xls", 3, 5, 2, new int[0]));
	}

	@Test
	public void stepVariantsStopAtTheRevealingTest() throws Exception {
		sheet("F:/score/five.xls", FIVE);
		String path = "F:/score/five.xls";
		int[] none = new int[0];
		// From test 0, tests 1 and 2 both add nine pairs; the arrays show test 1 taken at that
		// tie, then test 2, which reveals.
		assertEquals(2, CaculateTestScore.caculateScoreStepNaive(0, path, 3, 5, 2, none));
		assertArrayEquals(new int[] {0, 1, 2}, CaculateTestScore.caculateScoreStepWithFirstSetArray(0, path, 3, 5, 2, none));
		assertArrayEquals(new int[] {0, 1, 2}, CaculateTestScore.caculateScoreStepWithFirstSetArrayNoStop(0, path, 3, 5, 2, none));
		assertArrayEquals(new int[] {0, 1, 2}, CaculateTestScore.caculateScoreStepWithFirstSetArrayNoStopNaive(0, path, 3, 5, 2, none));
		// Given no first test, the search still ends on test 2, the only one with output 1.
		assertEquals(2, CaculateTestScore.caculateScoreStep(path, 3, 5, 2, none));
		// The given first test is used, and a first test that reveals ends the search at once.
		assertEquals("first_choose:2\nEnd point!Success!\n",
				out(() -> assertEquals(2, CaculateTestScore.caculateScoreStepWithFirstSet(2, path, 3, 5, 2, none))));
	}

	@Test
	public void branchLogProcessWritesOneRowPerTest() throws Exception {
		// Test 1 logs branch 0 as 1 and branch 2 both ways, test 2 only branch 1 as 2, so the
		// highest index, 2, sets three branch columns.
		write("F:/outconsole.txt", "WHY:TEST", "WHY:Branch 0 1", "WHY:Branch 2 0", "WHY:Branch 2 1", "WHY:OUTPUT 0",
				"WHY:TEST", "WHY:Branch 1 2", "WHY:OUTPUT 1");
		out(() -> BranchLog_Process.main(new String[0]));
		// A branch taken both ways is 3, a branch never logged is 0, the output comes last.
		assertEquals("branch1 branch2 branch3|test1 1 0 3 0|test2 0 2 0 1", String.join("|", rows("E:/excel1.xls")));
		// The count is of the WHY:TEST sections in the same log: two.
		assertEquals(2, BranchLog_Process.get_testnumber2("F:/outconsole.txt"));
	}

	@Test
	public void branchLogToExcelWritesAndReadsBack() throws Exception {
		sheet("E:/excel1.xls", "0 1 2 3 0 1 0", "3 2 1 0 1 2 1");
		String printed = out(() -> BranchLogToExcel.main(new String[0]));
		// The second line is the second test's six branch values, 3 2 1 0 1 2, without its output
		// 1.
		assertEquals("1 2 3 4 5 6 OK!\n3 2 1 0 1 2 ", printed);
	}

	@Test
	public void compressDropsConstantBranchesAndRepeatedTests() throws Exception {
		sheet("F:/c/out.xls", "1 0 2 0", "1 1 2 1", "1 0 2 0", "1 1 2 0");
		assertEquals(1, ExcelLog.logFileCompress(new File("F:/c/out.xls"), 3, 4));
		// Branches 1 and 3 never change; the label and output columns stay.
		assertEquals("branch2|test1 0 0|test2 1 1|test3 0 0|test4 1 0", String.join("|", rows("F:/c/out_compress.xls")));
		// The width passed on is the one kept branch plus the output column, as compress2 gives;
		// test3 equals test1 in both and is dropped, so 3 remain.
		assertEquals(3, ExcelLog.logFileCompressToReduceTest(new File("F:/c/out_compress.xls"), 2, 4));
		List<String> kept = rows("F:/c/out_compress_compress2.xls");
		assertEquals("branch1 branch2|test1 0 0|test2 1 1|test4 1 0", String.join("|", kept));
	}

	@Test
	public void excelLogMainReducesTheThousandTests() throws Exception {
		new File("F:").mkdirs();
		WritableWorkbook book = Workbook.createWorkbook(new File("F:/out_0_AOIS_16_compress.xls"));
		WritableSheet sheet = book.createSheet("test sheet1", 0);
		// Row r gets r % 2 and r / 2 % 2, so the thousand rows repeat four patterns; row 6, for
		// one, gives 0 and 1.
		for (int r = 1; r <= 1000; r++) {
			sheet.addCell(new Label(0, r, "test" + r));
			sheet.addCell(new Label(1, r, "" + r % 2));
			sheet.addCell(new Label(2, r, "" + r / 2 % 2));
			sheet.addCell(new Label(3, r, "0"));
		}
		// jxl puts the cells on disk only in write, which must come before close.
		book.write();
		book.close();
		assertTrue(out(() -> ExcelLog.main(new String[0])).endsWith("Successfully4\n"));
		// The four distinct tests plus the header row make five rows.
		assertEquals(5, rows("F:/out_0_AOIS_16_compress_compress2.xls").size());
	}

	@Test
	public void logProcessCountsEveryMutantFile() throws Exception {
		write("src/oracle.txt", "Input 3", "branch 0 1", "Output 4", "----", "Input 5", "branch 0 0", "Output 7");
		write("src/mu_result_delete/same.txt", read("src/oracle.txt"));
		write("src/mu_result_delete/killed.txt", "Input 3", "branch 0 1", "Output 5", "Input 5", "Output 7");
		write("src/mu_result_delete/bad.txt", "Input 3", "Output none");
		// One mutant matches, one changes an output and one prints no number as output, so the
		// rate 0.5 is the 1 killed over the 2 judged, while the sum counts all 3 files.
		String printed = out(() -> Log_process.main(new String[0]));
		assertTrue(printed, printed.endsWith("can kill :1\ncannot kill :1\nsum kill :3\nunexpect print :1\nkill rate:0.5\n"));
	}
}
