package project.caculator;

import java.util.ArrayList;

/**
 * Builds the branch combinations that CaculateTestScore scores.
 */
public class Combination_k {
	/**
	 * Every combination of k characters of branch_chars, in order, as one space-separated string
	 * with one token per combination: branch_chars '0','1','2' and k 2 give "01 02 12". A
	 * combination holding a branch whose index (char - '0') is in branchToSkip is left out. No
	 * combination gives "".
	 */
	public static String combineWithCondition(char[] branch_chars, int k, ArrayList<Integer> branchToSkip)
	{
		String kept = "";
		for(int i=0;i<branch_chars.length;i++)
		{
			if(!branchToSkip.contains(branch_chars[i]-'0')) kept += branch_chars[i];
		}
		int n = kept.length();
		if(k>n) return "";
		// index holds the positions in kept of the current combination, always increasing.
		int[] index = new int[k];
		for(int i=0;i<k;i++) index[i]=i;
		StringBuilder result = new StringBuilder();
		while(true)
		{
			if(result.length()>0) result.append(' ');
			for(int i=0;i<k;i++) result.append(kept.charAt(index[i]));
			// Moves the rightmost position that can still move; the ones after it follow it.
			int i=k-1;
			while(i>=0 && index[i]==n-k+i) i--;
			if(i<0) break;
			index[i]++;
			for(int j=i+1;j<k;j++) index[j]=index[j-1]+1;
		}
		return result.toString();
	}
}
