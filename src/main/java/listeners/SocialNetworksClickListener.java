/*
 * Opens a fixed web page when a button is tapped: network 0 to 6 select Facebook, Twitter,
 * YouTube, LinkedIn, Flickr, Instagram and a WhatsApp channel in that order, and any other value
 * opens a default page. The URL string is handed to the activity's openUrl, which does the
 * opening.
 */
package listeners;

import android.view.View;

import app.igps.igpservicios.general.SocialNetworksActivity;

public final class SocialNetworksClickListener implements View.OnClickListener {
	public final int network;
	public final SocialNetworksActivity activity;
	public SocialNetworksClickListener(SocialNetworksActivity activity,int network) {
		this.network=network;
		this.activity=activity;
	}
	@Override
  public final void onClick(View v){
  switch(network){
      case 0:
      activity.openUrl("https://www.facebook.com/example.agency");
      break;
      case 1:
      activity.openUrl("https://www.twitter.com/example.agency");
      break;
      case 2:
      activity.openUrl("https://www.youtube.com/example_videos");
      break;
      case 3:
      activity.openUrl("https://www.linkedin.com/company/exampleagency");
      break;
      case 4:
      activity.openUrl("https://www.flickr.com/people/example.agency/");
      break;
      case 5:
      activity.openUrl("https://www.instagram.com/example.agency/");
      break;
      case 6:
      activity.openUrl("https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID");
      break;
      // Indexes outside 0 to 6, negatives included, fall through to this page rather than failing.
      default:
      activity.openUrl("https://www.gob.pe/example");
      break;
   }
  }
}
