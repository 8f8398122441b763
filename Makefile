JUNIT = /usr/share/java/junit4.jar

test:
	javac -d target -cp $(JUNIT) $$(find src -name '*.java')
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
	java -cp target:$(JUNIT) org.junit.runner.JUnitCore com.ixvitia.hitknockdownball.RTest
