/*
 * Gives the minimum and maximum text length for a writer, who is either a student or not, and an
 * article type from 0 to 3. The public getters pick the student or teacher table, and each table
 * is a switch on articleType.
 */
package com.xh.common.constants;

public class WriteLengthConfig {


	
	private boolean isStudent;
	private int articleType;

	/**
	 * An articleType outside 0 to 3, such as 5, matches no case, so both limits stay at their
	 * initial 0.
	 */
	public WriteLengthConfig(boolean isStudent, int articleType){
		this.isStudent = isStudent;
		this.articleType = articleType;
	}

	/**
	 * A student gets 20 for types 0 to 2 and 200 for type 3, while a teacher gets 1 for every
	 * known type.
	 */
	public int getMinLength(){
		if(isStudent){
			return getMinLengthStu();
		}else{
			return getMinLengthTec();
		}
	}

	/**
	 * All eight known role and type pairs give 3000, so the role only changes the result for
	 * unknown types, which give 0.
	 */
	public int getMaxLength(){
		if(isStudent){
			return getMaxLengthStu();
		}else{
			return getMaxLengthTec();
		}
	}
	
	private int getMaxLengthStu(){
		int max = 0;
		
		switch (articleType) {
			case 0:
				max = 3000;
				break;
				
			case 1:
				max = 3000;
				break;
				
			case 2:
				max = 3000;
				break;
				
			case 3:
				max = 3000;
				break;
		}
		
		return max;
	}
	
	
	private int getMinLengthStu(){
		int min = 0;
		
		switch (articleType) {
			case 0:
				min = 20;
				break;
				
			case 1:
				min = 20;
				break;
				
			case 2:
				min = 20;
				break;
				
			case 3:
				min = 200;
				break;
		}
		
		return min;
	}
	
	private int getMinLengthTec(){
		int min = 0;
		
		switch (articleType) {
			case 0:
				min = 1;
				break;
				
			case 1:
				min = 1;
				break;
				
			case 2:
				min = 1;
				break;
				
			case 3:
				min = 1;
				break;
		}
		
		return min;
	}
	
	
	private int getMaxLengthTec(){
		int max = 0;
		
		switch (articleType) {
			case 0:
				max = 3000;
				break;
				
			case 1:
				max = 3000;
				break;
				
			case 2:
				max = 3000;
				break;
				
			case 3:
				max = 3000;
				break;
		}
		
		return max;
	}
}
