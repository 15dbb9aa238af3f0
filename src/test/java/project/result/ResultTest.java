/*
 * Writes result lines into the fixed folders the analyzer mains read and checks the counts and
 * rates they print. RESULTS give mutant ROR_7 two result lines and one chosen list line, and
 * AOIS_3 three result lines, the op coming from the mutant folder name in each line.
 */
package project.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static project.TestFiles.*;

import org.junit.Test;

public class ResultTest {

	/** Result lines as Main0 writes them on Windows, where the mutant folder sits between backslashes. */
	static final String[] RESULTS = {
		"File:F:\\mutation\\result\\Prime\\traditional_mutants\\m\\ROR_7\\Prime.javafirst choose:2 way: 1 result:1",
		"File:F:\\mutation\\result\\Prime\\traditional_mutants\\m\\ROR_7\\Prime.javafirst choose:2 way: 1 chosen list:2 -1 0",
		"File:F:\\mutation\\result\\Prime\\traditional_mutants\\m\\ROR_7\\Prime.javafirst choose:2 way: 2 result:-1",
		"File:F:\\mutation\\result\\Prime\\traditional_mutants\\m\\AOIS_3\\Prime.javafirst choose:0 way: 1 result:-1",
		"File:F:\\mutation\\result\\Prime\\traditional_mutants\\m\\AOIS_3\\Prime.javafirst choose:0 way: 2 result:1",
		"File:F:\\mutation\\result\\Prime\\traditional_mutants\\m\\AOIS_3\\Prime.javafirst choose:0 way: 3 result:1"};

	/**
	 * Analyzer and WayExpandForSame both read this folder.
	 */
	static final String AFTER = "F:/GD/ExperimentAfterResult/Prime-size1000range0-10000";

	@Test
	public void analyzerSumsPerOpAndPerWay() throws Exception {
		write(AFTER + "/r1.txt", RESULTS);
		String printed = out(() -> Analyzer.main(new String[0]));
		assertTrue(printed, printed.contains("Op = ROR and value = 1 -> percent: 0.5\n"));
		// AOIS has two of three results at 1; 2/3 as a float prints 0.6666667.
		assertTrue(printed, printed.contains("Op = AOIS and value = 2 -> percent: 0.6666667\n"));
		// Way 2 holds ROR's -1 and AOIS's 1, one of two.
		assertTrue(printed, printed.contains("Way = 2 and value = 1 -> percent: 0.5\n"));
		// Per op: ROR reveals only at way 1, AOIS only from way 2 on.
		assertTrue(printed, printed.contains("-----ROR-----\nmap:\nWay = 1 and value = 1\n"));
		assertTrue(printed, printed.contains("-----AOIS-----\nmap:\nWay = 2 and value = 1\nWay = 3 and value = 1\n"));
	}

	@Test
	public void resultAnalyzerRatesEachWayOverTheMutants() throws Exception {
		write("F:/GD/LeapYear/Size1000/caculate_result.txt", "m1 way 1 result:1", "m1 way 2 result:1", "m2 way 1 result:-1", "m2 way 2 result:3");
		String printed = out(() -> ResultAnalyzer.main(new String[0]));
		// At way 1 only m1 counts, giving 0.5; at way 2 both 1 and 3 count, giving 2 and 1.0, so
		// of these results only -1 is left out.
		assertEquals("key= 1 and value= 1 -> percent: 0.5\nkey= 2 and value= 2 -> percent: 1.0\n", printed);
	}

	@Test
	public void resultOpAnalyzerRatesEachOp() throws Exception {
		write("F:/GD/ExperimentResult/LeapYear/Size-1000/r.txt", RESULTS);
		String printed = out(() -> ResultOpAnalyzer.main(new String[0]));
		// The chosen list line is not a result, so ROR sums to 2.
		assertTrue(printed, printed.contains("Op = ROR and sum = 2\n"));
		assertTrue(printed, printed.contains("Op = ROR and value = 1 -> percent: 0.5\n"));
	}

	@Test
	public void resultWayAnalyzerRatesEachWay() throws Exception {
		write("F:/GD/ExperimentResult/PrimeNumber/Size20/r.txt", RESULTS);
		// The .csv line would lift way 1 above 0.5 if it were read, so only the .txt file counts.
		write("F:/GD/ExperimentResult/PrimeNumber/Size20/notes.csv", "way: 1 result:1");
		String printed = out(() -> ResultWayAnalyzer.main(new String[0]));
		assertTrue(printed, printed.contains("Way = 1 and value = 1 -> percent: 0.5\nWay = 2 and value = 1 -> percent: 0.5\n"));
	}

	@Test
	public void wayExpandForSameFindsTheBiggestWay() throws Exception {
		write(AFTER + "/r1.txt", RESULTS);
		// AOIS_3's way 3 line is the largest way present.
		assertEquals("biggest_way:3\n", out(() -> WayExpandForSame.main(new String[0])));
	}
}
