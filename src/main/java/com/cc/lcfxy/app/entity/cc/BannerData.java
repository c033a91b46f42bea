/*
 * Holds a banner's image URL and the page URL it links to; the two-argument constructor is the
 * only one, so code that needs a no-argument constructor cannot create it.
 */
package com.cc.lcfxy.app.entity.cc;

public class BannerData {

    private String imageUrl;
 
	private String state;
	
    private String htmlUrl;
    
    

	public String getImageUrl() {
		return imageUrl;
	}

	
	public String getHtmlUrl() {
		return htmlUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

    public BannerData(String imageUrl, String htmlUrl) {
        this.imageUrl = imageUrl;
        this.htmlUrl = htmlUrl;
    }

}
