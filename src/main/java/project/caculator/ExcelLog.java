/*
 * Writes and reads an Excel sheet of test cases against branch outcomes through JExcel. Row 0
 * holds the headers "branch1", "branch2" and so on in columns 1 to branch_sum, and each later row
 * holds a test label in column 0 and one integer per branch. setbranch_sum and setfile_name must
 * be called before init, which creates the file with its header row; the writeTestBranch methods
 * then reopen and rewrite the whole workbook for each row. getTestBranches and getBranchInfo read
 * rows back, and the two static methods derive new files: one keeps only branch columns whose
 * values vary, the other keeps only the first test of each distinct branch vector.
 */
package project.caculator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import project.util.CommonUtil;
import project.util.FileUtil;

public class ExcelLog {
	/**
	 * Sets how many branch columns are written and read; each row array passed in must have
	 * exactly this length.
	 */
	private int branch_sum = 0;
	/**
	 * No method in this class reads this apart from its getter; the reading methods take their
	 * test count as a parameter.
	 */
	private int test_sum = 0;
	private File file ;
	
	ExcelLog()
	{
	}
	public int getbranch_sum()
	{
		return this.branch_sum;
	}
	public int gettest_sum()
	{
		return this.test_sum;
	}
	public String getfile_name()
	{
		// Throws NullPointerException if setfile_name has not been called.
		return this.file.getName();
	}
	
	public void setbranch_sum(int sum)
	{
		this.branch_sum = sum;
	}
	public void settest_sum(int sum)
	{
		this.test_sum = sum;
	}
	public void setfile_name(String name)
	{
		this.file = new File(name);
	}
	public void init() throws RowsExceededException, WriteException, IOException
	{
		this.writeBranchName();
	}
	public void writeBranchName() throws IOException, RowsExceededException, WriteException 
	{
		// createWorkbook starts a new file at this path, so any earlier rows are lost; this must
		// run before any writeTestBranch call.
		WritableWorkbook workbook = Workbook.createWorkbook(this.file);
		WritableSheet sheet = workbook.createSheet("test sheet1", 0);
		for(int i=1;i<=branch_sum;i++)
		{			
			// Headers start at column 1 so column 0 stays free for test names; with branch_sum 3
			// the row reads "", branch1, branch2, branch3.
			WritableCell branchno = new Label(i,0, "branch"+i);
			sheet.addCell(branchno);
		}
		workbook.write();
		workbook.close();
	}
	//parameter 1: next test case line, parameter 2: branch values of the test case to write
	public void writeTestBranch(int testno, int[] branch_list) throws IOException, RowsExceededException, WriteException, BiffException
	{
		// The existing file is read, copied into a writable workbook aimed at the same file, and
		// written back, so every call rewrites the whole file.
		Workbook rw = Workbook.getWorkbook(this.file);
		WritableWorkbook workbook = Workbook.createWorkbook(this.file, rw);
		WritableSheet sheet = workbook.getSheet(0);
		// The row index also serves as the label, so row 1 is labelled "test1".
		WritableCell testname = new Label(0, testno, "test"+testno);
		sheet.addCell(testname);
		// On a length mismatch only the label is written and a message printed; no exception is
		// thrown.
		if(branch_list.length == this.branch_sum)
		{
			for(int i=1;i<=branch_sum;i++)
			{			
				WritableCell branchno = new Label(i,testno, branch_list[i-1]+"");
				sheet.addCell(branchno);
			}					
		}
		else
			System.out.println("Wrong input branches!");
		workbook.write();
		workbook.close();
		rw.close();
	}
	public void writeTestBranchWithTestName(int testno, int test_name, int[] branch_list) throws IOException, RowsExceededException, WriteException, BiffException
	{
		Workbook rw = Workbook.getWorkbook(this.file);
		WritableWorkbook workbook = Workbook.createWorkbook(this.file, rw);
		WritableSheet sheet = workbook.getSheet(0);
		// Row position and displayed number are separate here, so a reduced file keeps the
		// original numbering: row 2 may be labelled "test7".
		WritableCell testname = new Label(0, testno, "test"+test_name);
		sheet.addCell(testname);
		if(branch_list.length == this.branch_sum)
		{
			for(int i=1;i<=branch_sum;i++)
			{			
				WritableCell branchno = new Label(i,testno, branch_list[i-1]+"");
				sheet.addCell(branchno);
			}					
		}
		else
			System.out.println("Wrong input branches!");
		workbook.write();
		workbook.close();
		rw.close();
	}
	
	public int[] getTestBranches(int testno) throws BiffException, IOException
	{
		Workbook book = Workbook.getWorkbook(this.file);
		Sheet sheet = book.getSheet(0);
		// Column 0 holds the label and is skipped; the row needs branch_sum+1 cells that parse as
		// integers, or an exception is thrown.
		Cell[] cell1 = sheet.getRow(testno);		
		int[] result = new int[this.branch_sum];
		for(int i=0;i<this.branch_sum;i++)
		{
			result[i] = Integer.parseInt(cell1[i+1].getContents());
		}
		book.close();
		return result;
	}
	public int[][] getBranchInfo(File file, int branch_sum_num, int test_sum_num) throws BiffException, IOException
	{
		Workbook book = Workbook.getWorkbook(file);
		// result[i][v] counts the tests in which branch i had value v, for v from 0 to 3; values
		// 1, 3, 1 for one branch give {0, 2, 0, 1}.
		int[][] result = new int[branch_sum_num][4];
		for(int i=0;i<branch_sum_num;i++)
			for(int j=0;j<4;j++)
				result[i][j] = 0;
		Sheet sheet = book.getSheet(0);
		for(int testno=1;testno<=test_sum_num;testno++)
		{
			Cell[] cell1 = sheet.getRow(testno);
			for(int i=0;i<branch_sum_num;i++)
			{
				int content = Integer.parseInt(cell1[i+1].getContents());
				// Values outside 0..3 are reported but not counted.
				if(content<4&&content>= 0)
				{
					result[i][content]++;
				}
				else
				{
					System.out.println("Wrong content for branches information!");
				}
			}			
		}
		book.close();
		return result;
	}
	public static int logFileCompress(File file, int branch_sum_num, int test_sum_num) throws BiffException, IOException, WriteException
	{
		Workbook book = Workbook.getWorkbook(file);
		Sheet sheet = book.getSheet(0);
		// Java zero-fills this array, so 0 means a constant column; -1 marks a column whose value
		// changes between tests.
		int[] flags = new int[branch_sum_num];
		// Only the trailing ".xls" is replaced, e.g. "out.xls" becomes "out_compress.xls".
		String target = file.getAbsolutePath().replaceAll("\\.xls$", "_compress.xls");
		System.out.println(target);
		FileUtil.createFile(target);
		WritableWorkbook targetbook = Workbook.createWorkbook(new File(target));
		WritableSheet target_sheet = targetbook.createSheet("test sheet1", 0);
		int branch_number = 0;
		for(int i=1;i<=branch_sum_num;i++)
		{
			Cell[] cell1 = sheet.getColumn(i);
			int j;
			// Adjacent rows are compared from row 1 down: a column 1, 1, 2 is marked -1 at the
			// second pair, while 1, 1, 1 runs j to the end and stays 0.
			for(j=1;j<cell1.length-1;j++)
			{	
				if(Integer.parseInt(cell1[j].getContents()) != Integer.parseInt(cell1[j+1].getContents()))
				{
					flags[i-1] = -1;
					break;
				}
			}
			if(j == cell1.length-1)
				flags[i-1] = 0;
			
		}
		for(int i=0;i<flags.length;i++)
		{
			System.out.print(flags[i]+" ");
		}
		int c1 = 0;
		// c covers the label column, the branch columns and column branch_sum_num+1, which is
		// copied like the label column; c1 is the next free target column, so kept columns are
		// packed to the left.
		for(int c=0;c<=branch_sum_num+1;c++)
		{
			System.out.print("c:"+c);
			if(c == 0 || c ==  branch_sum_num+1)
			{
				Cell[] a_cell = sheet.getColumn(c);
				int r1 = 0;
				for(int r=0;r<a_cell.length;r++)
				{
					WritableCell branch_v=new Label(c1,r1,a_cell[r].getContents());
					r1++;
					target_sheet.addCell(branch_v);
				}
				c1++;
			}
			else if(flags[c-1] == -1)
			{
				Cell[] a_cell = sheet.getColumn(c);
				int r1 = 0;
				for(int r=0;r<a_cell.length;r++)
				{
					WritableCell branch_v=new Label(c1,r1,a_cell[r].getContents());
					r1++;
					target_sheet.addCell(branch_v);
				}
				// Counts only kept branch columns, not the two columns that are always copied;
				// this count is returned.
				branch_number++;
				c1++;
			}
		}
		System.out.println(branch_number);
		book.close();
		targetbook.write();
		targetbook.close();	
		return branch_number;
	}
	
	public static int logFileCompressToReduceTest(File file, int branch_sum_num, int test_sum_num) throws BiffException, IOException, WriteException
	{
		Workbook book = Workbook.getWorkbook(file);
		Sheet sheet = book.getSheet(0);
		
		int[] test_info = new int[branch_sum_num];
		ArrayList<int[]> test_info_list = new ArrayList<int[]>();
		String target = file.getAbsolutePath().replaceAll("\\.xls$", "_compress2.xls");
		System.out.println(target);
		FileUtil.createFile(target);
		ExcelLog log = new ExcelLog();
		log.setbranch_sum(branch_sum_num);
		log.settest_sum(test_sum_num);
		log.setfile_name(file.getAbsolutePath());
		
		ExcelLog target_log = new ExcelLog();
		target_log.setbranch_sum(branch_sum_num);
		target_log.setfile_name(target);
		// init writes the header row into the new target file.
		target_log.init();
		target_log.writeBranchName();
		
		int test_number = 0;
		// All test rows 1..test_sum_num are loaded first, and each one opens the source workbook
		// again.
		for(int i =0; i<test_sum_num; i++)
		{
			int[] info = log.getTestBranches(i+1);
			test_info_list.add(info);
		}
		int chosen_already_now = 0;
		for(int i =0; i<test_sum_num; i++)
		{
			int[] info_now = test_info_list.get(i);
			int is_similar_test = 0;
			// The first test is always kept; for i 0 the inner loop does not run, so
			// is_similar_test stays 0 and it is not written a second time below.
			if(i == 0)
			{
				System.out.println(CommonUtil.display_array(info_now));
				target_log.writeTestBranchWithTestName(chosen_already_now+1,i+1, info_now);
				chosen_already_now++;
			}
			// Test i is compared with every earlier test; is_similar_test becomes 1 when a pair
			// differs, and a 0 left after any j means an exact match. Vectors A, B, A keep A and
			// B, and the method returns 2.
			for(int j =0; j<i; j++)
			{
				is_similar_test = 0;
				if(j == i)
					continue;
				int[] info_select = test_info_list.get(j);
				for(int k=0; k<info_now.length;k++)
				{
					if(info_now[k] != info_select[k])
					{
						is_similar_test = 1;
						break;
					}
				}
				if(is_similar_test == 0)//it is a same test, do not put into target file and next test
					break;
			}
			if(is_similar_test != 0)
			{
				System.out.println(CommonUtil.display_array(info_now));
				// Goes to the next free row, labelled with the test's original number i+1.
				target_log.writeTestBranchWithTestName(chosen_already_now+1, i+1, info_now);
				chosen_already_now++;
			}
		}
		book.close();
		return chosen_already_now;
	}
	
	
	
	public static void main(String[] args) throws RowsExceededException, WriteException, IOException, BiffException
	{
		int i = logFileCompressToReduceTest(new File("F:/out_0_AOIS_16_compress.xls"),3, 1000);
		System.out.println("Successfully"+i);
		
		
	}
}
