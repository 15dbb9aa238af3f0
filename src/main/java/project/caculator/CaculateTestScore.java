/*
 * Greedily orders tests read from a spreadsheet of per-test branch values. It starts from one
 * test, chosen at random or given by the caller. Each round it scores every unchosen test by how
 * many way_i-sized combinations of branch positions show a value tuple that no chosen test has,
 * then picks the highest scorer. The static runners stop when a picked test has an output flag of
 * 1, when no test scores above 0, or when every test is chosen. chosen_list and chosen_numlist
 * grow together through add_chose, while score_list is rewritten every round. The setters and init
 * must run before add_chose or any scoring, because init allocates the index and score arrays.
 */
package project.caculator;

import java.io.File;
import java.util.ArrayList;

public class CaculateTestScore 
{
	/**
	 * Sizes score_list and chosen_numlist in init, so it must be set before init is called.
	 */
	private int test_sum=0;
	/**
	 * Number of branch positions per test vector; caculate_score labels positions 0 to
	 * branch_sum-1.
	 */
	private int branch_sum;
	/**
	 * Size of the position combinations handed to Combination_k.combineWithCondition.
	 */
	private int way_i;
	/**
	 * Score of each test from the latest round, with -1 for tests already chosen or not yet
	 * scored.
	 */
	private int []score_list;
	private boolean []ifoutputsame_list;
	private boolean fault_already ;
	/**
	 * Indexed [branch][value]; setifskip decrements entries, and isAllSameValue reads only columns
	 * 0 to 3 of a row.
	 */
	private int[][] array_PossibleBrSum;
	
	

	/**
	 * Branch vectors of the chosen tests in pick order, matching the filled front of
	 * chosen_numlist entry for entry.
	 */
	ArrayList<int[]> chosen_list = new ArrayList<int[]>();
	/**
	 * Chosen test indices filled from the front; -1 marks free slots, and the first -1 ends the
	 * list for add_chose and is_chosenbefore.
	 */
	int []chosen_numlist;
	int[] ifoutput_list;
	
	/**
	 * Branch positions that combineWithCondition receives as the condition when building
	 * combinations.
	 */
	ArrayList<Integer> branchToSkip=new ArrayList<Integer>();
	
	CaculateTestScore(){fault_already=false;}
	
	/**
	 * Only stores the two sizes; init is still needed to allocate the arrays.
	 */
	CaculateTestScore(int test_sum,int branch_sum)
	{
		fault_already=false;
		this.test_sum=test_sum;
		this.branch_sum=branch_sum;
	}
	
	public boolean ischose_empty()
	{
		if(chosen_list.isEmpty())
		{
			return true;
		}
		
		return false;
	}
	/**
	 * Appends the vector, then writes test_num into the first -1 slot, so the two lists stay
	 * aligned; init must have run first.
	 */
	public void add_chose(int []a,int test_num)
	{
		chosen_list.add(a);
		int i=0;
		while(chosen_numlist[i]!=-1)
		{
			i++;
		}
		chosen_numlist[i]=test_num;
	}
	
	public void settest_sum(int sum)
	{
		this.test_sum=sum;
	}
	
	public void setbranch_sum(int sum)
	{
		this.branch_sum=sum;
	}
	
	public void set_way(int way)
	{
		this.way_i=way;
	}
	
	public void set_array_PossibleBrSum(int[][] array)
	{
		this.array_PossibleBrSum=array;
	}
	
	public void add_branchtoskip(int skipNumber)
	{
		branchToSkip.add(skipNumber);
	}
	
	/**
	 * Appends to the existing skip list rather than replacing it, exactly like add_branchestoskip.
	 */
	public void set_branchestoskip(int [] skipNumbers)
	{
		for(int i=0;i<skipNumbers.length;i++)
		{
			branchToSkip.add(skipNumbers[i]);
		}
	}
	
	
	public void add_branchestoskip(int [] skipNumbers)
	{
		for(int i=0;i<skipNumbers.length;i++)
		{
			branchToSkip.add(skipNumbers[i]);
		}
	}
	
	
	public int gettest_sum()
	{
		return this.test_sum;
	}
	
	public int getbranch_sum()
	{
		return this.branch_sum;
	}
	
	public int get_way()
	{
		return this.way_i;
	}
	
	public int[] get_chosennum_list()
	{
		return this.chosen_numlist;
	}
	
	/**
	 * Fills both arrays with -1 at length test_sum. Calling it again forgets the chosen indices,
	 * but chosen_list is left as it was.
	 */
	public void init()
	{
		score_list=new int[test_sum];
		chosen_numlist=new int[test_sum];
		for(int i=0;i<test_sum;i++)
		{
			chosen_numlist[i]=-1;
			score_list[i]=-1;
		}
	}
	
	public void clear_score()
	{
		for(int i=0;i<test_sum;i++)
		{
			score_list[i]=-1;
		}
	}
	
	/**
	 * For each branch i, decrements the count for the value this test takes there, then skips the
	 * branch once three columns are zero. Example: row [1,2,0,0] with value 0 becomes [0,2,0,0],
	 * which has three zeros, so i is added to branchToSkip.
	 */
	public void setifskip(int [] test)
	{
		for(int i=0;i<test.length;i++)
		{
			int br_value = test[i];
			array_PossibleBrSum[i][br_value]--;
			
			if(isAllSameValue(i, br_value))
			{
				add_branchtoskip(i);
			}
		}
	}
	
	/**
	 * change_value is not read; the result depends only on how many of columns 0 to 3 in row i are
	 * zero.
	 */
	public boolean isAllSameValue(int i,int change_value)
	{
		int zero_num=0;
		for(int k=0;k<4;k++)
		{
			if(array_PossibleBrSum[i][k]==0) zero_num++;
		}
		if(zero_num>=3) return true;
		
		return false;
	}
	
	public void display()
	{
		for(int i=0;i<test_sum;i++)
		{
			System.out.print(score_list[i]+" ");
		}
		for(int i=0;i<chosen_list.size();i++)
		{
			System.out.println("");
			for(int j=0;j<chosen_list.get(i).length;j++)
			{
				System.out.print(chosen_list.get(i)[j]+" ");
			}
		}
	}
	/**
	 * Scans only up to the first -1 slot, so it sees exactly the tests added through add_chose.
	 */
	public boolean is_chosenbefore(int test_no)
	{
		for(int i=0;chosen_numlist[i]!=-1;i++)
		{
			if(test_no==chosen_numlist[i]) return true;
		}
		
		return false;
	}
	
	
	/**
	 * A chosen test gets -1, and because get_highestscore_testno starts from -1 and uses a strict
	 * >, that test can never be picked again.
	 */
	public int caculate_scores(int[]chosen_next,int test_no) throws Exception
	{
		if(!is_chosenbefore(test_no))
		{
			int score=caculate_score(chosen_next);
			score_list[test_no]=score;
		}else{
			score_list[test_no]=-1;
		}
		
		return score_list[test_no];
	}
	
	public void scorelist_display()
	{
		for(int i=0;i<score_list.length;i++)
		{
			System.out.print(score_list[i]+" ");
		}
	}
	
	public void chosenlist_display()
	{
		for(int i=0;i<chosen_numlist.length;i++)
		{
			System.out.print(chosen_numlist[i]+" ");
		}
	}
	
	/**
	 * Strict > means ties go to the lowest index; example scores [-1,3,3,0] give 1. It returns -1
	 * when the best score is 0 or every entry is -1.
	 */
	public int get_highestscore_testno()
	{
		int maxloc=-1;
		int maxscore=-1;
		
		for(int i=0;i<this.test_sum;i++)
		{
			if(score_list[i]>maxscore)
			{
				maxscore=score_list[i];
				maxloc=i;
			}
		}
		if(maxscore==0) maxloc=-1;
		
		return maxloc;
		
	}
	
	// Counts the branch combinations whose values in chosen_next match none of the already chosen tests
	public  int caculate_score(int[]chosen_next) throws Exception 
	{
		int score=0;
		char []branch_chars = new char[branch_sum];
		for(int i=0;i<branch_sum;i++)
		{
			branch_chars[i]=(char)('0'+i);
		}
		
		// The space-separated result is split into tokens, each a string of position chars naming
		// one combination.
		String combination_k=Combination_k.combineWithCondition(branch_chars, way_i, branchToSkip);
		String []combinations = combination_k.split(" ");
		for (int i = 0; i < combinations.length; i++)
		{
			int is_equal =0;
			for (int k= 0; k < chosen_list.size(); k++) 
			{
				String chose_history="";
				String chose_new = "";
				for (int j= 0; j < combinations[i].length(); j++)
				{
					// Concatenates the values at this combination's positions for one chosen test
					// and for the candidate, so the two tuples can be compared as strings.
					int m = combinations[i].charAt(j)-48;
					chose_history += chosen_list.get(k)[m];
					chose_new += chosen_next[m];
				}
				if(chose_history.equalsIgnoreCase(chose_new))
				{
					is_equal=1;
				}
				// One match with any chosen test is enough to rule the combination out, so the
				// remaining chosen tests are skipped.
				if(is_equal==1)
				{
					break;
				}

			}
			// Example: chosen [0,1,1], candidate [0,0,1], combinations 01, 02, 12. Then 01 gives
			// "01" vs "00" and scores, 02 gives "01" vs "01" and does not score, and 12 gives "11"
			// vs "01" and scores, so the result is 2. With no chosen tests, every combination
			// scores.
			if(is_equal==0)
			{
				score++;
			}
		}
		
		return score;
	}

	/**
	 * Builds one scorer from the file's table and the given settings, then runs the greedy loop
	 * from a random first test. File rows are addressed as test index + 1. Every round re-reads
	 * and rescores all tests. It returns the index of the first picked test whose output flag is
	 * 1, or -1.
	 */
	public static int caculateScoreStep(String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_branchestoskip(skipNumberBr);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		// Math.random() is in [0,1), so first_choose lies in 0 to test_number-1.
		int first_choose =(int)( (Math.random())*test_number);
		System.out.println("first_choose:"+first_choose);
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		// Only the first test updates the value counts and skip list; tests picked later do not
		// call setifskip.
		lp.setifskip(test);
		lp.add_chose(test, first_choose);
		if(ouput_list[first_choose]==1)
		{
			System.out.println("End point!Success!");
			return first_choose;
		}
		System.out.println("get!");
		 
		int chosen_case_sum=1;
		// With one test already chosen, at most test_number-1 more picks can follow.
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			// No remaining test adds an unseen tuple, so further rounds could not pick anything.
			if(actual_next==-1)
			{
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!"); return actual_next;}
		}
		System.out.println("over");		
		return -1;
	}
	
	
	/**
	 * Same loop as caculateScoreStep, but the caller fixes the first test and progress is printed
	 * every 100 tests scored.
	 */
	public static int caculateScoreStepWithFirstSet(int set_first,String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_branchestoskip(skipNumberBr);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		int first_choose =set_first;
		System.out.println("first_choose:"+first_choose);
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		lp.setifskip(test);
		lp.add_chose(test, first_choose);
		
		if(ouput_list[first_choose]==1)
		{
			System.out.println("End point!Success!");
			return first_choose;
		}
		System.out.println("get!");
		 
		int chosen_case_sum=1;
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				if(i%100==0) System.out.println("choosing times:"+i);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			if(actual_next==-1)
			{
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!"); return actual_next;}
		}
		System.out.println("over");		
		return -1;
	}
	
	/**
	 * On success it returns chosen_numlist itself: test_number slots, picks in order, padded with
	 * -1. Otherwise it returns the one-element array {-1}.
	 */
	public static int[] caculateScoreStepWithFirstSetArray(int set_first,String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_branchestoskip(skipNumberBr);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		int first_choose =set_first;
		System.out.println("first_choose:"+first_choose);
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		lp.setifskip(test);
		lp.add_chose(test, first_choose);
		if(ouput_list[first_choose]==1)
		{
			System.out.println("End point!Success!");
			return lp.get_chosennum_list();
		}
		System.out.println("get!");
		 
		int chosen_case_sum=1;
		int is_detected_successful=0;
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				if(i%100==0) System.out.println("choosing times:"+i);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			if(actual_next==-1)
			{
				is_detected_successful=-1;
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!"); return lp.chosen_numlist;}
		}
		System.out.println("over");		
		int[] a={-1};
		
		return a;
	}
	
	/**
	 * On success it returns chosen_numlist directly. Otherwise slot 0 holds a flag and
	 * chosen_numlist follows from slot 1. The flag is -1 if the loop stopped because no test
	 * scored above 0, and stays 1 if it ran until all tests were chosen.
	 */
	public static int[] caculateScoreStepWithFirstSetArrayNoStop(int set_first,String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_branchestoskip(skipNumberBr);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		int first_choose =set_first;
		System.out.println("first_choose:"+first_choose);
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		lp.setifskip(test);
		lp.add_chose(test, first_choose);
		if(ouput_list[first_choose]==1)
		{
			System.out.println("End point!Success!");
			return lp.get_chosennum_list();
		}
		System.out.println("get!");
		 
		int chosen_case_sum=1;
		int is_detected_successful=1;
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				if(i%100==0) System.out.println("choosing times:"+i);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			if(actual_next==-1)
			{
				is_detected_successful=-1;
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!");  return lp.chosen_numlist;}
		}
		System.out.println("over");		
		// Example: a -1 flag with picks [3,0,-1] gives b = [-1,3,0,-1].
		int[] b=new int[lp.chosen_numlist.length+1];
		for(int i=0;i<b.length;i++)
		{
			if(i==0) b[i]=is_detected_successful;
			else{
				b[i]=lp.chosen_numlist[i-1];
			}
		}
		 
		return b;
	}
	
	/**
	 * Same result layout as caculateScoreStepWithFirstSetArrayNoStop, but neither setifskip nor
	 * any skip setter is called. Every combination over all branches is therefore scored, and
	 * progress is printed every 50 tests.
	 */
	public static int[] caculateScoreStepWithFirstSetArrayNoStopNaive(int set_first,String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		int first_choose =set_first;
		System.out.println("first_choose:"+first_choose);
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		lp.add_chose(test, first_choose);
		if(ouput_list[first_choose]==1)
		{
			System.out.println("End point!Success!");
			return lp.get_chosennum_list();
		}
		System.out.println("get!");
		 
		int chosen_case_sum=1;
		int is_detected_successful=1;
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				if(i%50==0) System.out.println("choosing times:"+i);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			if(actual_next==-1)
			{
				is_detected_successful=-1;
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!");  return lp.chosen_numlist;}
		}
		System.out.println("over");		
		int[] b=new int[lp.chosen_numlist.length+1];
		for(int i=0;i<b.length;i++)
		{
			if(i==0) b[i]=is_detected_successful;
			else{
				b[i]=lp.chosen_numlist[i-1];
			}
		}
		 
		return b;
	}

	
	/**
	 * Never stops early on an output flag of 1; it keeps picking until no test scores above 0 or
	 * all tests are chosen, and only records whether any pick had that flag.
	 */
	public static int[] caculateScoreStepWithFirstSetArrayNoStopAllListNaive(int set_first,String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		int first_choose =set_first;
		System.out.println("first_choose:"+first_choose);
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		lp.add_chose(test, first_choose);
		int is_detected_successful=0;
		if(ouput_list[first_choose]==1)
		{
			System.out.println("End point!Success!");
			is_detected_successful=1;
		}
		System.out.println("get!");
		 
		int chosen_case_sum=1;
		
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			if(actual_next==-1)
			{
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!");  
			is_detected_successful=1;
			}
		}
		System.out.println("over");		
		// One slot longer than chosen_numlist, which leaves room for the -1 marker written after
		// the first flagged pick.
		int[] b=new int[lp.chosen_numlist.length+1];
		for(int i=0;i<b.length;i++)
		{
			b[i]=-1;
		}
		int flag_bool=0;
		if(is_detected_successful==1)
		{
			// Copies the picks in order and inserts -1 right after the first pick whose flag is 1.
			// Example: picks [4,2,7,-1,-1] with output[2]==1 give b = [4,2,-1,7,-1,-1].
			int jj=0;
			for(int i=0;i<lp.chosen_numlist.length;i++)
			{
				// Skips the -1 padding, so the tail of b keeps its -1 fill.
				if(lp.chosen_numlist[i]<=-1) continue;
				if(ouput_list[lp.chosen_numlist[i]]==1&&flag_bool==0)
				{
					b[jj]=lp.chosen_numlist[i];
					b[jj+1]=-1;
					jj=jj+2;
					flag_bool=1;
					
				}else{
					b[jj]=lp.chosen_numlist[i];
					jj++;
				}
			}
		}
		// No flagged pick was found, so the result takes the same shape as the NoStop variants: -1
		// followed by chosen_numlist.
		if(flag_bool==0)
		{
			for(int i=0;i<b.length;i++)
			{
				if(i==0) b[i]=-1;
				else{
					b[i]=lp.chosen_numlist[i-1];
				}
			}
		
			return b;
		}
		
		
		
		return b;
	}
	
	
	
	/**
	 * A set_first of -1 picks the first test at random. The first test's output flag is never
	 * checked, and no skip list is used. It returns the first later pick whose flag is 1, or -1.
	 */
	public static int caculateScoreStepNaive(int set_first,String excelPath, int test_number,int branch_number,int way_number,int[] skipNumberBr) throws Exception
	{
		ExcelLog br = new ExcelLog();
		int[][]array =br.getBranchInfo(new File(excelPath), branch_number, test_number);
		CaculateTestScore lp=new CaculateTestScore();
		
		lp.settest_sum(test_number);
		lp.setbranch_sum(branch_number);
		lp.set_way(way_number);
		lp.set_array_PossibleBrSum(array);
		lp.init();
		
		File file =new File(excelPath);
		int[] ouput_list=BranchLogToExcel.getTestOutputFromFile(file, test_number, branch_number);
		int first_choose =0;
		if(set_first==-1)
		{
			first_choose =(int)( (Math.random())*test_number);
		}else
		{
			first_choose =set_first;
		}
		
		int[] test =BranchLogToExcel.getTestBranchesFromFile(file, first_choose+1, branch_number);
		
		lp.add_chose(test, first_choose);
		 
		int chosen_case_sum=1;
		while((chosen_case_sum<test_number))
		{
			for(int i=0;i<test_number;i++)
			{
				int [] next_intended=BranchLogToExcel.getTestBranchesFromFile(file, i+1, branch_number);
				lp.caculate_scores(next_intended, i);
			}
			
			int actual_next=lp.get_highestscore_testno();
			if(actual_next==-1)
			{
				System.out.println("End point!");
				break;
			}
			System.out.println("actual_next: "+actual_next);
			lp.add_chose(BranchLogToExcel.getTestBranchesFromFile(file, actual_next+1, branch_number),actual_next);
			chosen_case_sum++;
			if(ouput_list[actual_next]==1) {System.out.println("End point!Success!"); return actual_next;}
		}
		System.out.println();		
		return -1;
	}
	
	
	/**
	 * Reads and prints the output flags of 3 tests with 5 branches from a fixed spreadsheet, then
	 * runs caculateScoreStep on it with pairs of branches and no skipped branches.
	 */
	public static void main(String[] args) throws Exception 
	{
		File file =new File("E:/excel5.xls");
		int[] output_list=BranchLogToExcel.getTestOutputFromFile(file, 3, 5);
		System.out.println("output:");
		for(int i=0;i<output_list.length;i++)
		{
			System.out.print(output_list[i]+" ");
		}
		int[] array={};
		CaculateTestScore.caculateScoreStep("E:/excel5.xls",3, 5, 2, array);
	}
	
}
