/*
 * Parses a console log of instrumented test runs into per-test branch outcomes and writes them to
 * Excel through BranchLogToExcel. get_testnumber first counts TEST markers, so the constructor can
 * allocate one map per test. get_branchinfo then walks the log, advancing test_no at each TEST
 * marker and recording branch values and the OUTPUT value for the current test. It also keeps
 * branch_max at one past the highest branch number seen. map_displayExcel turns each map into an
 * array of branch values plus the output and writes one row per test.
 */
package project.caculator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import jxl.read.biff.BiffException;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class BranchLog_Process extends BranchLogToExcel{
	/**
	 * One map per test, from branch number to recorded value; the index is the zero-based test
	 * number.
	 */
	Map<Integer,Integer>[] map;
	int test_no;
	int test_sum;
	/**
	 * One more than the largest branch number seen, so the branches occupy indices
	 * 0..branch_max-1.
	 */
	int branch_max;
	Map<Integer, Integer> output;
	public BranchLog_Process(int num)
	{
		map=new Map[num];
		test_sum=num;
		branch_max=0;
		for(int i=0;i<test_sum;i++)
	    {
	       map[i]=new HashMap<Integer,Integer>();
	    }
		// Starts at -1 so the first TEST marker moves it to 0; a Branch or OUTPUT line before any
		// TEST marker would therefore index -1.
		test_no=-1;
		output=new HashMap<Integer,Integer>();
	}
	public int get_branch()
	{
		return branch_max;
	}
	void map_onlydisplay()
	{
		
		for(int i=0;i<test_sum;i++)
        {
			for (Map.Entry<Integer, Integer> entry : map[i].entrySet()) {  
				System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());  
			}
		
        }
	}
	void map_displayExcel(String excelPath) throws RowsExceededException, WriteException, IOException, BiffException
	{
		BranchLogToExcel excel_log=new BranchLogToExcel();
		excel_log.setbranch_sum(branch_max);
		excel_log.setfile_name(excelPath);
		excel_log.init();
        excel_log.writeBranchName();
        for(int i=0;i<test_sum;i++)
        {
        	// The array has branch_max+1 slots: one per branch plus the output at the end.
        	// Branches missing from a test stay 0, and branch k lands in column k+1 under header
        	// branch(k+1).
        	int[] test_value=new int[branch_max+1];
			for (Map.Entry<Integer, Integer> entry : map[i].entrySet()) {  
				test_value[entry.getKey()]=entry.getValue();
				
			}
			// last column holds the test's output
			test_value[branch_max]=output.get(i);
			// Rows start at 1 because row 0 holds the headers. Every test needs an OUTPUT line,
			// otherwise output.get(i) is null and unboxing it throws.
			excel_log.writeTestBranch(i+1, test_value);
	    }
		
	}
	void insert()
	{
		for(int i=0;i<test_sum;i++)
        {
			for(int j=0;j<4;j++)
			{
				map[i].put(j, i);
			}
        }
	}
	void map_insert(int map_no,int branch_no,int value)
	{
		map[map_no].put(branch_no,value);
	}
	public void get_branchinfo(File file) throws FileNotFoundException
	{

		Scanner input=new Scanner(file);
		int branch_no=0;
		int branch_value=0;
	    while (input.hasNextLine())
	    {
          String line = input.nextLine(); 
         
          if(line.contains("WHY:"))
          {
        	  if(line.contains("Branch"))
        	  {
                  // The second and third space-separated tokens are the branch number and its
                  // value.
                  String[] input_part=line.split(" ");
                  branch_no=Integer.parseInt(input_part[1]);
                  branch_value=Integer.parseInt(input_part[2]);
                  if(map[test_no].containsKey(branch_no))
                  {
                	  // a branch taken both ways within one test is marked 3
                	  if(map[test_no].get(branch_no)!=branch_value)
                	  {
                		  // For example, a branch first seen as 0 and later as 1 becomes 3; once a
                		  // branch is 3, any other later value puts 3 again.
                		  map[test_no].put(branch_no, 3);
                	  }
                  }
                  else
                  {
                	  map[test_no].put(branch_no, branch_value);
                  }
                  // For example, with branch_max 4, branch 5 sets it to 6, while branch 3 leaves
                  // it at 4.
                  if(branch_no>branch_max-1)
                  {
                	  branch_max=branch_no+1;
                  }
        	  }
        	  else if(line.contains("OUTPUT"))
        	  {
                  String[] input_part=line.split(" ");
                  int out=Integer.parseInt(input_part[1]);
                  output.put(test_no, out);
        	  }
        	  else if(line.contains("TEST"))
        	  {
                 // Only lines containing WHY: and TEST but neither Branch nor OUTPUT reach here,
                 // because the earlier checks take precedence.
                 test_no++;
        	  }
          }
	}
	    input.close();
	}
	public static int get_testnumber2(String filename)
	{
		File file=new File(filename);
		return get_testnumber(file);
	}
	/**
	 * Counts the TEST lines the same way get_branchinfo advances test_no, so the map array fits
	 * exactly. A missing file throws.
	 */
	static int get_testnumber(File file)
	{	
		int test_max_number=0;
		Scanner input = null;
		try {
		  input = new Scanner(file);
		} catch (FileNotFoundException e) {
		  // Wraps the checked exception so callers need no throws clause.
		  throw new IllegalArgumentException(e);
		}
	    while (input.hasNextLine()) {
          String line = input.nextLine();  
          if(line.contains("WHY:"))
          {
        	  if(line.contains("TEST"))
        	  {
                 test_max_number++;
        	  }
          }
		}
		input.close();
		return test_max_number;
	}
	public void BranchtoExcelStep(String txtpath,String excelPath)
	{
		File oracle_file = new File(txtpath);
        int test_number=get_testnumber(oracle_file);
        System.out.println("test_sum:"+test_number);
        BranchLog_Process log=new BranchLog_Process(test_number);
 
           try {
			log.get_branchinfo(oracle_file);
			// The parsed data lives in the new log object, and only branch_max is copied back onto
			// this instance.
			branch_max=log.branch_max;
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

           try {
			log.map_displayExcel(excelPath);
		} catch (RowsExceededException e) {
			e.printStackTrace();
		} catch (WriteException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	public static void main(String[] args) throws RowsExceededException, WriteException, BiffException, IOException
	{
		File oracle_file = new File("F:/outconsole.txt");
        int test_number=get_testnumber(oracle_file);
        System.out.println("test_sum:"+test_number);
        BranchLog_Process log=new BranchLog_Process(test_number);
		log.get_branchinfo(oracle_file);
        log.map_displayExcel("E:/excel1.xls");

	}
}
