package project;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import project.caculator.BranchLog_Process;
import project.caculator.ExcelLog;

/**
 * Makes the inputs the mains read. Surefire runs the tests in target/work, so the fixed relative
 * paths such as F:/GD/out.xls land there.
 */
public class TestFiles {

	public interface Job {
		void run() throws Exception;
	}

	public static void write(String path, String... lines) throws IOException {
		File file = new File(path);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/** Runs a job and returns what it printed. */
	public static String out(Job job) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString("UTF-8").replace("\r", "");
	}

	/**
	 * Writes a branch log with one test per row ("v0 v1 ... output") and turns it into the
	 * spreadsheet xls with the project's own BranchLog_Process.
	 */
	public static void sheet(String xls, String... tests) throws IOException {
		List<String> lines = new ArrayList<String>();
		for (String test : tests) {
			String[] values = test.split(" ");
			lines.add("WHY:TEST");
			for (int i = 0; i < values.length - 1; i++)
				lines.add("WHY:Branch " + i + " " + values[i]);
			lines.add("WHY:OUTPUT " + values[values.length - 1]);
		}
		write(xls + ".log", lines.toArray(new String[0]));
		new File(xls).getAbsoluteFile().getParentFile().mkdirs();
		new BranchLog_Process(0).BranchtoExcelStep(xls + ".log", xls);
	}

	/** Runs both compressions as the pipeline does and returns the _compress_compress2.xls path. */
	public static String compress2(String xls, int branches, int tests) throws Exception {
		int kept = ExcelLog.logFileCompress(new File(xls), branches, tests);
		ExcelLog.logFileCompressToReduceTest(new File(xls.replace(".xls", "_compress.xls")), kept + 1, tests);
		return xls.replace(".xls", "_compress_compress2.xls");
	}

	/** Cell contents of sheet 0, one string per row, cells joined by spaces. */
	public static List<String> rows(String xls) throws Exception {
		Workbook book = Workbook.getWorkbook(new File(xls));
		List<String> rows = new ArrayList<String>();
		for (int r = 0; r < book.getSheet(0).getRows(); r++) {
			StringBuilder row = new StringBuilder();
			for (jxl.Cell cell : book.getSheet(0).getRow(r))
				row.append(row.length() > 0 ? " " : "").append(cell.getContents());
			rows.add(row.toString().trim());
		}
		book.close();
		return rows;
	}
}
