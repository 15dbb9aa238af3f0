package project.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static project.TestFiles.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.BeforeClass;
import org.junit.Test;

import project.TestFiles.Job;

public class CmdTest {

	/** Branches 0..1, outputs 0 0 1; the third test repeats the first and is dropped. */
	static String compressed;

	@BeforeClass
	public static void mutants() throws Exception {
		sheet("F:/GD/out_0_AODU_1.xls", "1 1 0 0", "0 1 0 0", "1 1 0 0", "1 0 0 1");
		compressed = compress2("F:/GD/out_0_AODU_1.xls", 3, 4);
		for (int i = 1; i <= 500; i++) {
			write("F:/mutation/result/Otcas/traditional_mutants/boolean_m()/ROR_" + i + "/Otcas.java", "class Otcas {}");
		}
	}

	/** Puts a spreadsheet for every mutant under folder and returns the result files of the run. */
	static File[] runOver(String folder, Job main) throws Exception {
		new File(folder).mkdirs();
		for (File old : new File(folder).listFiles((d, n) -> n.startsWith("result_0_")))
			old.delete();
		for (int i = 1; i <= 500; i++)
			Files.copy(new File(compressed).toPath(), new File(folder + "/out_0_ROR_" + i + "_compress_compress2.xls").toPath(), StandardCopyOption.REPLACE_EXISTING);
		out(main);
		return new File(folder).listFiles((d, n) -> n.startsWith("result_0_ROR_"));
	}

	/** Checks a result text of the three-test sheet scored for ways 1..ways. */
	static String assertScored(File result, int ways) throws Exception {
		String text = read(result.getPath());
		// Each way tries all 3 tests first, each with a result line and a chosen list line.
		assertEquals(ways * 3 * 2, text.split("\n").length);
		assertTrue(text.contains(" way: " + ways + " result:1"));
		assertTrue(text.contains("first choose:2 way: 1 chosen list:2 -1 1 -1"));
		return text;
	}

	static void assertNamesItsMutant(File result) throws Exception {
		String key = result.getName().replace("result_0_", "").replace(".txt", "");
		assertTrue(assertScored(result, 2).contains(File.separator + key + File.separator + "Otcas.java"));
	}

	@Test
	public void main0ScoresTheMutantsOfItsWindow() throws Exception {
		File[] results = runOver("F:/GD", () -> Main0.main(new String[0]));
		assertEquals(51, results.length);
		assertNamesItsMutant(results[0]);
	}

	@Test
	public void processMainJtcasScoresItsWindowUnderGD2() throws Exception {
		File[] results = runOver("F:/GD2", () -> ProcessMainJtcas.main(new String[0]));
		assertEquals(66, results.length);
		assertNamesItsMutant(results[0]);
	}

	@Test
	public void excelFileRunScoresSmallAndLargeSheets() throws Exception {
		sheet("F:/roots/r/small.xls", "1 1 0 0", "0 1 0 0", "1 0 0 1");
		String small = compress2("F:/roots/r/small.xls", 3, 3);
		StringBuilder a = new StringBuilder(), b = new StringBuilder();
		for (int i = 0; i < 22; i++) {
			a.append(i % 2).append(' ');
			b.append((i + 1) % 2).append(' ');
		}
		sheet("F:/roots/r/large.xls", a + "0", b + "1");
		compress2("F:/roots/r/large.xls", 22, 2);
		out(() -> ProcessMainJtcasExcelFile.main(new String[] {"F:/roots/r", "1", "2", "0", "10"}));
		// Below 20 branches every way up to the branch count; above, way_start..way_end.
		assertScored(new File(small.replace("_compress_compress2.xls", ".txt")), 2);
		String large = read("F:/roots/r/large.txt");
		assertTrue(large.contains(" way: 2 result:1"));
		assertFalse(large.contains(" way: 3 "));
	}
}
