/*
 * Parses a whitespace-separated log of "Input n", "branch no value" and "Output n" tokens and
 * compares a folder of logs against an oracle log by output. get_output builds one combined output
 * value and, in mode 2, also fills one map per Input-to-Output group. main parses the oracle in
 * mode 1, then each folder file in mode 2, and prints the counts and kill rate. The static
 * counters are shared by all instances and accumulate across main's loop.
 */
package project.caculator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

//to process the log file to see coverage rate
public class Log_process {
	static int unexpect_print = 0;
	static int can_kill       = 0;
	static int cannot_kill    = 0;
	static int sum_kill    = 0;

	
	//branch index according to the map[test_no][branch_no]
	Map<Integer,Integer> map[];
	/**
	 * Index of the map that receives the group being parsed; in mode 2 it advances at each Output.
	 */
	int test_no;
	int test_sum;

	Log_process(int num)
	{
		// A file parsed in mode 2 may contain at most num Output entries, one map per entry.
		map = new Map[num];
		this.test_sum = num;
		for(int i=0;i<this.test_sum;i++)
		{
			map[i] = new HashMap<Integer, Integer>();
		}
		this.test_no = 0 ;
	}
	void map_display()
	{
		System.out.println("in display");
		for(int i=0;i<this.test_sum;i++)
			for (Map.Entry<Integer, Integer> entry : map[i].entrySet()) 
			{
				System.out.println("key= "+ entry.getKey() + " and value= "+ entry.getValue());
			}

	}
	void insert()
	{
		System.out.println("in insert");
		for(int i=0;i<this.test_sum;i++)
			for(int j =0;j<4;j++)
				map[i].put(j, i);

	}
	void map_insert(int map_no, int branch_no, int value)
	{
		map[map_no].put(branch_no, value);
	}
    
	public int get_output(File file, int type) throws FileNotFoundException
	{
		// parse in the information of file, including branches, input and output
		Scanner input = new Scanner(file);
		int s=0;
		while(input.hasNext())
		{
			String a = input.next();
			// Tokens made only of dashes, such as separator lines, are skipped.
			if(a.matches("-*"))
				continue;
			if(a.matches("Input"))
			{
				// If a keyword is not followed by an integer, parsing stops and -1 is returned,
				// which main counts as an unexpected print.
				if(input.hasNextInt())
				{
					int input_value = input.nextInt();
					// Key -1 holds the group's input value.
					if(type == 2)
						this.map[this.test_no].put(-1, input_value);
				}
				else
				{s=-1;input.close();return s;}
			}
			else if(a.matches("branch"))
			{
				if(input.hasNextInt())
				{
					int branch_no    = input.nextInt();
					int branch_value = input.nextInt();
					System.out.println("branch: "+branch_no+","+branch_value);
					if(type == 2)
					{
						// A branch seen again with a different value is recorded as 3, so values 1
						// then 2 give 3.
						if(this.map[this.test_no].containsKey(branch_no))
						{
							if(this.map[this.test_no].get(branch_no)!=branch_value)
								this.map[this.test_no].put(branch_no, 3);
						}
						else
							this.map[this.test_no].put(branch_no, branch_value);

					}
				}
				else
				{s=-1;input.close();return s;}
			}
			else if(a.matches("Output"))
			{
				if(input.hasNextInt())
				{
					int output_value = input.nextInt();
					System.out.println("output:"+output_value);
					// Outputs are joined as decimal digits: outputs 4 then 7 give 47.
					s = output_value+s*10;
					if(type==2)
					{
						// Key -2 holds the output, and advancing test_no closes the group.
						this.map[this.test_no].put(-2, output_value);
						this.test_no++;
					}
				}
				else
				{s=-1;input.close();return s;}
			}
		}
		input.close();
		return s;
	}
	
	public void select_test()
	{
		
	}
	public static void main(String args[]) throws Exception
	{
		String file_name = "src/oracle.txt";
		File oracle_file = new File(file_name);
		
		// Mode 1 only builds the combined output, which is the reference for every other file.
		int result = new Log_process(8).get_output(oracle_file, 1);
		System.out.println(result);
		File root = new File("src/mu_result_delete");
		sum_kill = 0;
		for (File file : root.listFiles())
		{
			Log_process log = new Log_process(8);
			int result_temp;
			System.out.println(file.getName());
			sum_kill++;
			// Files that are not writable still count toward sum_kill but fall into none of the
			// three outcomes.
			if(file.canWrite())
			{
				result_temp = log.get_output(file,2);
				System.out.println(result_temp+"---"+result);
				if(result_temp == -1)
				 unexpect_print++;
				else if(result_temp != result)
				 { can_kill++;System.out.println("------------------");}
				else if(result_temp == result)
				 { cannot_kill++;System.out.println("------------------");}
					
			}
			
			log.map_display();
		}
		System.out.println("can kill :"+ can_kill);
		System.out.println("cannot kill :"+ cannot_kill);
		System.out.println("sum kill :"+ sum_kill);
		System.out.println("unexpect print :"+ unexpect_print);

		// Files that could not be parsed are left out of the denominator.
		System.out.println("kill rate:"+can_kill/((double)sum_kill-unexpect_print));
	}
}
