/*
 * Holds one branch number and value; both default to -1.
 */
package project.caculator;

public class log_info {
	int branch_no; 
	int branch_value;
    log_info()
	{
		this.branch_no = -1;this.branch_value = -1;
	}
	log_info(int no, int value)
	{
		this.branch_no    = no   ;
		this.branch_value = value;
	}
}
