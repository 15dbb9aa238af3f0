/*
 * Stores per-test branch outcomes in the first sheet of a jxl Excel workbook and reads them back.
 * Row 0 holds the headers branch1..branchN in columns 1..N. writeBranchName must run first because
 * it creates the file. Each later writeTestBranch call reopens the file, copies it, adds row
 * testno with the test name in column 0 and one value per column, and rewrites the file. The
 * readers parse integer cells from that layout, either across one row or down one column.
 * branch_sum must be set before any write, since it fixes the header count and the array length
 * that writeTestBranch accepts.
 */
package project.caculator;

import java.io.File;
import java.io.IOException;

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

public class BranchLogToExcel {
	/**
	 * Number of branch columns. writeTestBranch accepts only arrays one longer than this, and the
	 * extra last slot goes in column branch_sum+1.
	 */
	private int branch_sum=0;
	private int test_sum=0;
	private File file;
	BranchLogToExcel()
	{
		
	}
	public int getbranch_sum()
	{
		return branch_sum;	
	}
	public int gettest_sum()
	{
		return test_sum;
		
	}
	public String getfile_name()
	{
		return file.getName();
	}
	public void setbranch_sum(int sum)
	{
		branch_sum=sum;
	}
	public void settest_sum(int sum)
	{
		test_sum=sum;
	}
	public void setfile_name(String name)
	{
		file=new File(name);
	}
	public void init() throws RowsExceededException, WriteException, IOException
	{
		writeBranchName();
	}
	public void writeBranchName() throws IOException, RowsExceededException, WriteException
	{
		// createWorkbook creates a new file at this path and replaces any existing one, so calling
		// this after test rows were written discards them.
		WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("test sheet1", 0);
        // Headers start at column 1 because column 0 of each data row holds the test name.
        for(int i=1;i<=branch_sum;i++)
        {
        Label branchno = new Label(i,0,"branch"+i);                        
        sheet.addCell(branchno);                        
        }
        workbook.write();
	    workbook.close();
	}
	public void writeTestBranch(int testno,int[] branch_list) throws IOException, RowsExceededException, WriteException, BiffException 
	{
	    Workbook rw = Workbook.getWorkbook(file);                       
        // jxl edits by copying: the read-only workbook is copied into a writable one that targets
        // the same file, and rw is closed only after the copy has been written.
        WritableWorkbook workbook = Workbook.createWorkbook(file, rw); 
        WritableSheet sheet = workbook.getSheet(0); 
        WritableCell testname = new Label(0,testno,"test"+testno);    
        sheet.addCell(testname);                        
        // For example, with branch_sum 6 the array must have 7 entries, which land in columns 1
        // through 7.
        if(branch_list.length==(branch_sum+1))
        {                       
        for(int i=1;i<=(branch_list.length);i++)
        {
        Label branchno = new Label(i,testno,branch_list[i-1]+"");                        
        sheet.addCell(branchno);                        
        }
        }
        else
        {
        	// On a length mismatch, only the test name cell is added, and the row is written
        	// without values.
        	System.out.println("Wrong input branches!"+branch_list.length+" "+branch_sum);
        }
        workbook.write();
        workbook.close();
        rw.close();
	}
	public int[] getTestBranches(int testno) throws BiffException, IOException
	{
	    Workbook book = Workbook.getWorkbook(file);  
        Sheet sheet = book.getSheet(0);
        Cell[] cell1= sheet.getRow(testno);
        // Reads columns 1..branch_sum of row testno and skips column 0, the test name; a row with
        // fewer cells makes cell1[i+1] go out of bounds.
        int[] result = new int[branch_sum];
        for(int i = 0; i < branch_sum; i++)  
        {  
            result[i] = Integer.parseInt(cell1[i+1].getContents());
        } 
        book.close();
		return result;
		
		
	}
	/**
	 * Static twin of getTestBranches for any file, with the branch count passed in instead of
	 * taken from branch_sum.
	 */
	public static int[] getTestBranchesFromFile(File excelfile,int testno,int branchall) throws BiffException, IOException
	{
	    Workbook book = Workbook.getWorkbook(excelfile);  
        Sheet sheet = book.getSheet(0);
        Cell[] cell1= sheet.getRow(testno);
        int[] result = new int[branchall];
        for(int i = 0; i < branchall; i++)  
        {  
            result[i] = Integer.parseInt(cell1[i+1].getContents());
        } 
        book.close();
	   return result;
	}
	/**
	 * Reads one column down data rows 1..test_num; with branch_num equal to the branch count,
	 * column branch_num+1 is the output cell that writeTestBranch puts after the branches.
	 */
	public static int[] getTestOutputFromFile(File excelfile,int test_num,int branch_num) throws BiffException, IOException
	{

        Workbook book = Workbook.getWorkbook(excelfile);  
        Sheet sheet = book.getSheet(0);
        int[] result = new int[test_num];
        for(int i = 0; i < test_num; i++)  
        {  
        Cell[] cell1= sheet.getRow(i+1);            
        result[i] = Integer.parseInt(cell1[branch_num+1].getContents());
        } 
        book.close();
		return result;
		
	}
    public static void main(String[] args) throws RowsExceededException, 
WriteException, IOException, BiffException {
 
         BranchLogToExcel excel_log=new BranchLogToExcel();
         excel_log.setbranch_sum(6);
         excel_log.setfile_name("E:/excel5.xls");
         excel_log.init();
         excel_log.writeBranchName();
         int[] a={1,2,3,4,5,6,0};
         excel_log.writeTestBranch(1, a);
         int[] b=excel_log.getTestBranches(1);
         for(int i=0;i<excel_log.getbranch_sum();i++)
         {
        	 System.out.print(b[i]+" ");
         }
         System.out.println("OK!");
         File file = new File("E:/excel1.xls"); 
         int[] test=getTestBranchesFromFile(file, 2, excel_log.getbranch_sum());
         for(int i=0;i<test.length;i++)
         {
        	 System.out.print(test[i]+" ");
         }
         
     }
	
}
